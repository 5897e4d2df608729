package unnamed

// The credential manager handler's state: r parses Google ID token credentials.
class ar0 {
    @JvmField
    val r = oq0
}
