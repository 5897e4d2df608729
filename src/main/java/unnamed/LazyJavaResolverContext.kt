package unnamed

// The type resolver's context: c its components.
class LazyJavaResolverContext(@JvmField val c: Components) {
    // a the erasure cache, f the class resolver, h the module (ModuleDescriptor), i the reflection types.
    class Components(@JvmField val a: Any?, @JvmField val f: Any?, @JvmField val h: Any?, @JvmField val i: Any?)
}
