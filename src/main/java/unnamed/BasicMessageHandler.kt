package unnamed

// Handles a decoded message of a basic message channel and answers through the reply.
fun interface BasicMessageHandler {
    fun onMessage(message: Any?, reply: MessageReply)
}
