package unnamed

// The annotations of a Java type, read lazily.
class LazyJavaAnnotations(resolver: LazyJavaResolverContext, type: JavaClassifierType) : Annotations(emptyList())
