package unnamed

// A Java array type.
class JavaArrayType(@JvmField val componentType: JavaType) : JavaType
