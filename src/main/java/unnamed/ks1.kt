package unnamed

// A listener that carries its own inner listener i.
interface ks1 : is1 {
    val i: Any?
}
