// Stand-in for androidx.credentials GetCredentialException.
package unnamed

open class CredentialError(val type: String, message: String?) : Exception(message)
