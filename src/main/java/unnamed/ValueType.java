/*
 * Declares an empty interface; it has no members to implement.
 */
package unnamed;

public interface ValueType {
}
