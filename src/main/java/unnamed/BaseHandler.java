/*
 * An abstract base with no members, for handler types.
 */
package unnamed;

public abstract class BaseHandler {
}
