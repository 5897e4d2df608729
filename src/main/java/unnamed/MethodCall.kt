package unnamed

// A method call on a channel: a the method name, b the arguments.
class MethodCall(@JvmField val a: String, @JvmField val b: Any?)
