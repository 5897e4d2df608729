package unnamed

// Kind 5: answers a basic message channel message, encoding the reply with the channel's codec.
class BasicMessageReply(@JvmField val holder: Any?, @JvmField val kind: Int, @JvmField val binaryReply: Any?) : MessageReply {
    override fun reply(reply: Any?) {
        when (kind) {
            5 -> {
                val channel = (holder as TypedDelegateHolder).secondary as ThreeValueHolder
                (binaryReply as BinaryMessenger.BinaryReply).reply((channel.s as ChannelCodec).encodeMessage(reply))
            }
            else -> throw UnsupportedOperationException("kind $kind")
        }
    }
}
