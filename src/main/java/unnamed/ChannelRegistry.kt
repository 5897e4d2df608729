/*
 * Registers the given handler, which may be null, on the credential manager API channel, with the
 * name suffixed as ChannelName says.
 */
package unnamed

object ChannelRegistry {
    const val CHANNEL = "dev.flutter.pigeon.credential_manager.CredentialManagerApi"

    @JvmStatic
    fun setUp(name: ChannelName, messenger: BinaryMessenger, api: CredentialManagerHandler?) {
        messenger.setMessageHandler(name.channel(CHANNEL), api)
    }
}
