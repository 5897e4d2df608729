package unnamed

// A login callback: m on failure with a message and code, p with the error message.
interface sn1 {
    fun m(errorMessage: String, i: Int)
    fun p(s: String)
}
