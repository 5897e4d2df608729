package unnamed

// A Java primitive type (or void) and its class.
class JavaPrimitiveType(@JvmField val type: Class<*>) : JavaType
