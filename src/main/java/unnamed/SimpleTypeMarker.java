/*
 * A subtype of KotlinTypeMarker that adds no members.
 */
package unnamed;

public interface SimpleTypeMarker extends KotlinTypeMarker {
}
