package unnamed

// A failed credential request: the error type, the message and the details.
class GetCredentialFailure(@JvmField val type: GetCredentialErrorType, @JvmField val message: String?, @JvmField val details: Any?)
