package unnamed

/** A token-request callback whose outcome is read from the request's return value. */
class RequestKind(@JvmField val kind: Int) : MessageSink {
    override fun onSuccess() {}

    override fun onFailure(message: String) {}

    override fun onError(message: String, errorCode: Int) {}
}
