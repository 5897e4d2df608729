/*
 * A marker carried by flexible types, with no members of its own.
 */
package unnamed;

public interface FlexibleTypeMarker extends KotlinTypeMarker {
}
