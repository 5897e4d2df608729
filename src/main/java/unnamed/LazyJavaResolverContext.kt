package unnamed

// The type resolver's context and its components.
class LazyJavaResolverContext(@JvmField val components: Components) {
    // The module is a ModuleDescriptor.
    class Components(@JvmField val erasureCache: Any?, @JvmField val classResolver: Any?, @JvmField val module: Any?, @JvmField val reflectionTypes: Any?)
}
