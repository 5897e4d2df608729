/*
 * A marker interface that extends TypeMarker and adds no members.
 */
package unnamed;

public interface KotlinTypeMarker extends TypeMarker {
}
