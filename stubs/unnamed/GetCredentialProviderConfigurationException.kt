// Stand-in for androidx.credentials GetCredentialProviderConfigurationException.
package unnamed

class GetCredentialProviderConfigurationException(message: String?) : CredentialError("androidx.credentials.TYPE_GET_CREDENTIAL_PROVIDER_CONFIGURATION_EXCEPTION", message)
