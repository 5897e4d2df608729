package unnamed

// A listener that carries its own inner listener i.
interface WrappingListener : RegisteredListener {
    val i: Any?
}
