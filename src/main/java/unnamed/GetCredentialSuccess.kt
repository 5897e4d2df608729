package unnamed

// A successful credential request carrying the signed-in user.
class GetCredentialSuccess(@JvmField val user: GoogleIdTokenUser)
