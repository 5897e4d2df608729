package unnamed

// The cache of erased upper bounds.
class ErasedUpperBoundCache {
    @JvmField
    val bounds = HashMap<Any?, KotlinType?>()
}
