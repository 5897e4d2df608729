/*
 * Empty marker interface that TypeConstructor implements, so type-system code can refer to
 * constructors abstractly.
 */
package unnamed;

public interface TypeConstructorMarker {
}
