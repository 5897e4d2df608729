/*
 * An open RegisteredListener subclass with no members, left open for extension.
 */
package unnamed

open class DispatchingEventListener : RegisteredListener
