package unnamed

// The listeners that also take part in dispatch.
class DispatchListeners {
    @JvmField
    val listeners = ArrayList<Any?>()

    fun add(listener: DispatchingEventListener) {
        listeners.add(listener)
    }

    fun addInner(listener: Any?) {
        listeners.add(listener)
    }
}
