package unnamed

// A failed credential request: a the error type, b the message, c the details.
class GetCredentialFailure(@JvmField val a: GetCredentialErrorType, @JvmField val b: String?, @JvmField val c: Any?)
