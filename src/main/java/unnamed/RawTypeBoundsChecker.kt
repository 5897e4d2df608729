package unnamed

// The checker of raw types' bounds.
class RawTypeBoundsChecker {
    fun checkBounds(lower: SimpleType, upper: SimpleType) {
    }

    companion object {
        @JvmField
        val DEFAULT = RawTypeBoundsChecker()
    }
}
