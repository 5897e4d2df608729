package unnamed

// The response of a credential request: a the credential obtained.
class GetCredentialResponse(@JvmField val a: BaseCredential)
