package unnamed

// Receives the outcome of a credential request: k with the error, onResult with the response.
interface CredentialManagerCallback {
    fun k(o: Any?)
    fun onResult(o: Any?)
}
