package unnamed

// An authentication token and its string.
class AuthenticationToken(@JvmField val token: String)
