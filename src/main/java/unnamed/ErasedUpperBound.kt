package unnamed

// The erased upper bound of a type parameter, computed once per key.
class ErasedUpperBound(private val cache: ErasedUpperBoundCache, private val key: ErasedUpperBoundKey) {
    val value: KotlinType?
        get() = cache.bounds.getOrPut(key) { key.parameter.upperBounds.firstOrNull() }
}
