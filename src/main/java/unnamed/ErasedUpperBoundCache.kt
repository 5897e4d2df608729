package unnamed

// The cache of erased upper bounds.
class ErasedUpperBoundCache {
    @JvmField
    val a = HashMap<Any?, KotlinType?>()
}
