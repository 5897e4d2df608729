package unnamed

// A successful credential request carrying the signed-in user.
class qp0(@JvmField val a: GoogleIdTokenUser)
