/*
 * Any throwable, including a bad cast of the message, is wrapped by ListHelpers.wrapError and
 * still sent as the reply, so each call gets one answer. A successful call replies with a
 * one-element list holding null.
 */
package unnamed

// Decodes one PigeonInternalInstanceManager call (0 removeStrongReference, 1 clear) and replies in pigeon form.
class InstanceManagerHandler(@JvmField val api: InstanceManagerApi, @JvmField val kind: Int) : ChannelMessageHandler {
    override fun onMessage(message: Any?, reply: MessageReply) {
        val wrapped: List<Any?> = try {
            // Any kind other than 0 runs clear and ignores the message.
            if (kind == 0) api.removeStrongReference(((message as List<*>)[0] as Number).toLong()) else api.clear()
            listOf(null)
        } catch (exception: Throwable) {
            ListHelpers.wrapError(exception)
        }
        reply.reply(wrapped)
    }
}
