package unnamed

// A method call on a channel: a the method name, b the arguments.
class xl1(@JvmField val a: String, @JvmField val b: Any?)
