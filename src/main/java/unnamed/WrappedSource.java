/*
 * Empty interface with no members, used as the type of WrapperBase's source.
 */
package unnamed;

public interface WrappedSource {
}
