package unnamed

import java.nio.ByteBuffer

// Handles one binary message and answers through the reply.
interface IncomingMessageHandler {
    fun onMessage(buffer: ByteBuffer?, reply: BinaryMessenger.BinaryReply)
}
