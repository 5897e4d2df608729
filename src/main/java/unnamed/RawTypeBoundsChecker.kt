package unnamed

// The checker of raw types' bounds.
class RawTypeBoundsChecker {
    fun b(lower: SimpleType, upper: SimpleType) {
    }

    companion object {
        @JvmField
        val j = RawTypeBoundsChecker()
    }
}
