package unnamed

// A listener that carries its own inner listener.
interface WrappingListener : RegisteredListener {
    val innerListener: Any?
}
