// Stand-in for androidx.credentials GetCredentialException subtype (GenericError).
package unnamed

class GenericError(message: String?) : CredentialError("android.credentials.GetCredentialException.TYPE_UNKNOWN", message)
