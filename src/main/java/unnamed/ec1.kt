package unnamed

// The erased upper bound of a type parameter, computed once per key.
class ec1(private val cache: pf1, private val key: y11) {
    val value: KotlinType?
        get() = cache.a.getOrPut(key) { key.parameter.upperBounds.firstOrNull() }
}
