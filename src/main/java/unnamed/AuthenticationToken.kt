package unnamed

// An authentication token: p is its string.
class AuthenticationToken(@JvmField val p: String)
