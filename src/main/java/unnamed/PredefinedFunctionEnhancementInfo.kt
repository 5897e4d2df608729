package unnamed

// The qualifiers of a method: its return type's and each parameter's.
class PredefinedFunctionEnhancementInfo(@JvmField val a: JavaTypeQualifiers, @JvmField val b: List<JavaTypeQualifiers>)
