package unnamed

// A class id: package and name.
data class rp(val packageName: String, val name: qn1)
