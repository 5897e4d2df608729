package unnamed

/** How class names are mapped to JVM names; DEFAULT keeps the declared names. */
class TypeMappingConfigs private constructor(@JvmField val innerClassSeparator: Char) {
    companion object {
        @JvmField
        val DEFAULT = TypeMappingConfigs('$')
    }
}
