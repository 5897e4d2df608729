package unnamed

import java.nio.ByteBuffer

// The method codec of a channel: a call is [method, arguments], a success [result], an error
// [code, message, details]; values go through the standard codec.
class ck2 private constructor() {
    private val codec = StandardCodec(0)

    fun decodeMethodCall(message: ByteBuffer?): xl1 {
        val list = codec.decodeMessage(message) as List<*>
        return xl1(list[0] as String, list[1])
    }

    fun encodeSuccessEnvelope(result: Any?): ByteBuffer = codec.encodeMessage(listOf(result))

    fun encodeErrorEnvelope(code: String, message: String?, details: Any?): ByteBuffer =
        codec.encodeMessage(listOf(code, message, details))

    companion object {
        @JvmField
        val q = ck2()
    }
}
