/*
 * A single no-argument notification callback with no result or payload.
 */
package unnamed

interface EventTarget {
    fun notifyEvent()
}
