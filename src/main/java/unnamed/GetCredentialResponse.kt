package unnamed

// The response of a credential request: the credential obtained.
class GetCredentialResponse(@JvmField val credential: BaseCredential)
