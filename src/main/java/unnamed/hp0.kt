package unnamed

// A failed credential request: a the error type, b the message, c the details.
class hp0(@JvmField val a: ip0, @JvmField val b: String?, @JvmField val c: Any?)
