package unnamed

open class StarProjectionTypes {
    companion object {
        // The type a star projection of the parameter stands for: its first upper bound.
        @JvmStatic
        fun starProjectionType(parameter: TypeParameterDescriptorImpl): KotlinType? = parameter.upperBounds.firstOrNull()
    }
}
