package unnamed

// The qualifiers of a method: its return type's and each parameter's.
class PredefinedFunctionEnhancementInfo(@JvmField val returnQualifiers: JavaTypeQualifiers, @JvmField val parameterQualifiers: List<JavaTypeQualifiers>)
