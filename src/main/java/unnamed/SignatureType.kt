package unnamed

// A type in a signature: p its JVM name, q its qualifiers.
class SignatureType(@JvmField val p: Any?, @JvmField val q: Any?)
