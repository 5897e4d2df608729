package unnamed

// The listeners that also take part in dispatch: i adds a listener, j an inner listener.
class id2 {
    @JvmField
    val a = ArrayList<Any?>()

    fun i(listener: ms1) {
        a.add(listener)
    }

    fun j(listener: Any?) {
        a.add(listener)
    }
}
