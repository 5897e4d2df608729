package unnamed

// Every registered listener.
class fn1 {
    @JvmField
    val a = ArrayList<is1>()

    fun g(listener: is1) {
        a.add(listener)
    }
}
