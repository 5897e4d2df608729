package unnamed

// A Java primitive type (or void): a its class.
class JavaPrimitiveType(@JvmField val a: Class<*>) : JavaType
