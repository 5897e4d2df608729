package unnamed

// A Java array type: a its component type.
class JavaArrayType(@JvmField val a: JavaType) : JavaType
