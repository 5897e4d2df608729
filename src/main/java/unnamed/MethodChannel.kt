package unnamed

// A method channel: calls arriving on the messenger under name are decoded and handed to the
// handler, whose answer is encoded as the reply.
class MethodChannel(@JvmField val messenger: BinaryMessenger, @JvmField val name: String, @JvmField val codec: StandardMethodCodec) {
    fun setMethodCallHandler(handler: MethodCallHandler?) {
        if (handler == null) {
            messenger.setMessageHandler(name, null)
            return
        }
        messenger.setMessageHandler(name) { message, reply ->
            val call = codec.decodeMethodCall(message)
            handler.onMethodCall(call, object : MethodResult {
                override fun success(result: Any?) = reply.reply(codec.encodeSuccessEnvelope(result))

                override fun error(code: String, message: String?, details: Any?) =
                    reply.reply(codec.encodeErrorEnvelope(code, message, details))

                override fun notImplemented() = reply.reply(null)
            })
        }
    }
}
