// Stand-in for androidx.credentials GetCredentialException subtype (NoCredentialsError).
package unnamed

class NoCredentialsError(message: String?) : CredentialError("android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL", message)
