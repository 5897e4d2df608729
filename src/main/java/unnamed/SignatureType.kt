package unnamed

// A type in a signature: its JVM name and its qualifiers.
class SignatureType(@JvmField val type: Any?, @JvmField val qualifiers: Any?)
