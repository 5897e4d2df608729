package unnamed

// A method channel: calls arriving on the messenger under name are decoded and handed to the
// handler, whose answer is encoded as the reply.
class MethodChannel(@JvmField val a: BinaryMessenger, @JvmField val name: String, @JvmField val codec: StandardMethodCodec) {
    fun b(handler: MethodCallHandler?) {
        if (handler == null) {
            a.setMessageHandler(name, null)
            return
        }
        a.setMessageHandler(name) { message, reply ->
            val call = codec.decodeMethodCall(message)
            handler.onMethodCall(call, object : MethodResult {
                override fun d(result: Any?) = reply.reply(codec.encodeSuccessEnvelope(result))

                override fun a(code: String, message: String?, details: Any?) =
                    reply.reply(codec.encodeErrorEnvelope(code, message, details))

                override fun b() = reply.reply(null)
            })
        }
    }
}
