package unnamed

import java.nio.ByteBuffer

// Handles one binary message and answers through the reply.
interface IncomingMessageHandler {
    fun h(buffer: ByteBuffer?, reply: BinaryMessenger.BinaryReply)
}
