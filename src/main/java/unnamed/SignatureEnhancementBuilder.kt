package unnamed

// The signatures registered for a class: q by signature.
class SignatureEnhancementBuilder {
    @JvmField
    val q = LinkedHashMap<String, PredefinedFunctionEnhancementInfo>()
}
