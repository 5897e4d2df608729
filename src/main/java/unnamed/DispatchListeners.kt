package unnamed

// The listeners that also take part in dispatch: i adds a listener, j an inner listener.
class DispatchListeners {
    @JvmField
    val a = ArrayList<Any?>()

    fun i(listener: DispatchingEventListener) {
        a.add(listener)
    }

    fun j(listener: Any?) {
        a.add(listener)
    }
}
