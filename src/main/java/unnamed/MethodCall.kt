package unnamed

// A method call on a channel: the method name and the arguments.
class MethodCall(@JvmField val method: String, @JvmField val arguments: Any?)
