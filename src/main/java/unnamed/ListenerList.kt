package unnamed

// Every registered listener.
class ListenerList {
    @JvmField
    val a = ArrayList<RegisteredListener>()

    fun g(listener: RegisteredListener) {
        a.add(listener)
    }
}
