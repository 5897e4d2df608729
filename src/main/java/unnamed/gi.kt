package unnamed

// Handles a decoded message of a basic message channel and answers through the reply.
fun interface gi {
    fun P(message: Any?, reply: MessageReply)
}
