package unnamed

// The nullability qualifiers of a type in a signature.
data class JavaTypeQualifiers(val nullable: Boolean?)
