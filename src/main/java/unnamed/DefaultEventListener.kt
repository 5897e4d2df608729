/*
 * A RegisteredListener subclass that declares no members of its own.
 */
package unnamed

class DefaultEventListener : RegisteredListener
