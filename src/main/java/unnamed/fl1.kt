package unnamed

import java.nio.ByteBuffer

// A message codec: a encodes a message, b decodes one.
interface fl1 : ChannelCodec {
    fun a(message: Any?): ByteBuffer? = encodeMessage(message)

    fun b(message: ByteBuffer?): Any? = decodeMessage(message)
}
