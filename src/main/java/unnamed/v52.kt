package unnamed

// A Java type.
interface v52
