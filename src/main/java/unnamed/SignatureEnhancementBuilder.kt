package unnamed

// The signatures registered for a class.
class SignatureEnhancementBuilder {
    @JvmField
    val signatures = LinkedHashMap<String, PredefinedFunctionEnhancementInfo>()
}
