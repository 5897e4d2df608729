// Stand-in for androidx.credentials GetCredentialException subtype (CanceledError).
package unnamed

class CanceledError(message: String?) : CredentialError("android.credentials.GetCredentialException.TYPE_USER_CANCELED", message)
