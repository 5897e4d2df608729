// Stand-in for the Flutter engine's BinaryMessenger: handlers by channel name, messages delivered in process.
package unnamed

import java.nio.ByteBuffer

interface BinaryMessenger {
    fun setMessageHandler(channel: String, handler: BinaryMessageHandler?)

    fun send(channel: String, message: ByteBuffer?, callback: BinaryReply?)

    fun interface BinaryMessageHandler {
        fun onMessage(message: ByteBuffer?, reply: BinaryReply)
    }

    fun interface BinaryReply {
        fun reply(reply: ByteBuffer?)
    }
}
