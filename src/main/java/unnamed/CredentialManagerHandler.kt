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

    // Any call asks for a Google ID token credential; the reply is [value], or, as CallbackDispatcher.onMessage
    // replies errors, [class name, text, cause and stack trace] when the request fails.
    override fun onMessage(message: ByteBuffer?, reply: BinaryMessenger.BinaryReply) {
        callback.invoke(message)
        val answer = ResultContinuation { result ->
            reply.reply(StandardCodec(0).encodeMessage(result.fold({ listOf(encode(it)) }, ListHelpers::wrapError)))
        }
        runCatching { credentialManagerProvider(context).getCredentialAsync(activity!!, TypedDelegateHolder(CredentialRequestState(), 0, answer)) }
            .onFailure { answer.resumeWith(Result.failure(it)) }
    }

    // The standard codec carries GetCredentialSuccess (its user) and GetCredentialFailure as the lists of their fields.
    private fun encode(value: Any?): Any? = when (value) {
        is GetCredentialSuccess -> with(value.user) { listOf(listOf(displayName, familyName, givenName, id, idToken, phoneNumber, profilePictureUri)) }
        is GetCredentialFailure -> listOf(value.type.name, value.message, value.details)
        else -> value
    }
}
