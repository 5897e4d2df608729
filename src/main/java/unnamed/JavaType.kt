package unnamed

// A Java type.
interface JavaType
