package unnamed

// Handles a decoded message of a basic message channel and answers through the reply.
fun interface BasicMessageHandler {
    fun P(message: Any?, reply: MessageReply)
}
