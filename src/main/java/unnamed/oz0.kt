package unnamed

open class oz0 {
    companion object {
        // The type a star projection of the parameter stands for: its first upper bound.
        @JvmStatic
        fun i(parameter: bs2): KotlinType? = parameter.upperBounds.firstOrNull()
    }
}
