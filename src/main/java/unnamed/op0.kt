package unnamed

// The response of a credential request: a the credential obtained.
class op0(@JvmField val a: BaseCredential)
