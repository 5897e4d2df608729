/*
 * Holds listeners in insertion order; add appends without checking for duplicates.
 */
package unnamed

// Every registered listener.
class ListenerList {
    @JvmField
    val listeners = ArrayList<RegisteredListener>()

    fun add(listener: RegisteredListener) {
        listeners.add(listener)
    }
}
