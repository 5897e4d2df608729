package unnamed

import java.nio.ByteBuffer

// The reply of a binary message: a sends the encoded answer back.
fun interface n00 : BinaryMessenger.BinaryReply {
    fun a(reply: ByteBuffer?)

    override fun reply(reply: ByteBuffer?) = a(reply)
}
