package unnamed

import android.app.Activity
import android.content.Context
import androidx.credentials.CredentialManager
import java.nio.ByteBuffer

class CredentialManagerHandler(
    val context: Context,
    private val credentialManagerProvider: (Context) -> CredentialManager,
    private val callback: HandlerCallback,
) : BinaryMessenger.BinaryMessageHandler {
    var activity: Activity? = null

    override fun onMessage(message: ByteBuffer?, reply: BinaryMessenger.BinaryReply) {
        callback.invoke(message)
        reply.reply(null)
    }
}
