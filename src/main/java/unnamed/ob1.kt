package unnamed

// The type resolver's context: c its components.
class ob1(@JvmField val c: Components) {
    // a the erasure cache, f the class resolver, h the module (nm1), i the reflection types.
    class Components(@JvmField val a: Any?, @JvmField val f: Any?, @JvmField val h: Any?, @JvmField val i: Any?)
}
