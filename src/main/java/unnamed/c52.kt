package unnamed

// A Java array type: a its component type.
class c52(@JvmField val a: v52) : v52
