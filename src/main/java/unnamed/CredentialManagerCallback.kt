package unnamed

// Receives the outcome of a credential request: onError with the error, onResult with the response.
interface CredentialManagerCallback {
    fun onError(o: Any?)
    fun onResult(o: Any?)
}
