// Stand-in for androidx.credentials GetCredentialUnsupportedException.
package unnamed

class GetCredentialUnsupportedException(message: String?) : CredentialError("androidx.credentials.TYPE_GET_CREDENTIAL_UNSUPPORTED_EXCEPTION", message)
