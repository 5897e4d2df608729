package unnamed

// An authentication token: p is its string.
class lg(@JvmField val p: String)
