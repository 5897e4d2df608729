// Stand-in for androidx.credentials GetCredentialException subtype (InterruptedError).
package unnamed

class InterruptedError(message: String?) : CredentialError("android.credentials.GetCredentialException.TYPE_INTERRUPTED", message)
