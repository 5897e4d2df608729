package unnamed

// The annotations of a Java type, read lazily.
class ab1(resolver: ob1, type: k52) : Annotations(emptyList())
