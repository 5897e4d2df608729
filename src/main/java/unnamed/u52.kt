package unnamed

// A Java primitive type (or void): a its class.
class u52(@JvmField val a: Class<*>) : v52
