package unnamed

// A login callback: m on failure with a message and code, p with the error message; as a MessageSink, onError is m and onFailure p.
interface sn1 : MessageSink {
    fun m(errorMessage: String, i: Int)
    fun p(s: String)
    override fun onError(message: String, errorCode: Int) = m(message, errorCode)
    override fun onFailure(message: String) = p(message)
}
