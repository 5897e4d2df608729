/*
 * A marker interface with no members, used here as the type of key sources.
 */
package unnamed;

public interface ReflectionUtils {
}
