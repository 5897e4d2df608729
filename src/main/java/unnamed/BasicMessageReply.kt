package unnamed

// Kind 5: answers a basic message channel message, encoding the reply with the channel's codec.
class BasicMessageReply(@JvmField val a: Any?, @JvmField val kind: Int, @JvmField val b: Any?) : MessageReply {
    override fun reply(reply: Any?) {
        when (kind) {
            5 -> {
                val channel = (a as TypedDelegateHolder).secondary as ThreeValueHolder
                (b as BinaryMessenger.BinaryReply).reply((channel.s as ChannelCodec).encodeMessage(reply))
            }
            else -> throw UnsupportedOperationException("kind $kind")
        }
    }
}
