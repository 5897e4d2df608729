package unnamed

// The checker of raw types' bounds.
class ma1 {
    fun b(lower: SimpleType, upper: SimpleType) {
    }

    companion object {
        @JvmField
        val j = ma1()
    }
}
