package unnamed

// The nullability qualifiers of a type in a signature.
data class qr2(val nullable: Boolean?)
