package unnamed

import java.nio.ByteBuffer

// The method codec of a channel: a call is [method, arguments], a success [result], an error
// [code, message, details]; values go through the standard codec.
class StandardMethodCodec private constructor() {
    private val codec = StandardCodec(0)

    fun decodeMethodCall(message: ByteBuffer?): MethodCall {
        val list = codec.decodeMessage(message) as List<*>
        return MethodCall(list[0] as String, list[1])
    }

    fun encodeSuccessEnvelope(result: Any?): ByteBuffer = codec.encodeMessage(listOf(result))

    fun encodeErrorEnvelope(code: String, message: String?, details: Any?): ByteBuffer =
        codec.encodeMessage(listOf(code, message, details))

    companion object {
        @JvmField
        val INSTANCE = StandardMethodCodec()
    }
}
