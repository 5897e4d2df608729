package unnamed

// A successful credential request carrying the signed-in user.
class GetCredentialSuccess(@JvmField val a: GoogleIdTokenUser)
