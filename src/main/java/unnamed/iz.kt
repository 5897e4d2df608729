package unnamed

typealias iz = BaseCredential

// The credential's type.
val BaseCredential.a: String
    get() = type
