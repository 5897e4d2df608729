/*
 * Runs a login request behind a loading dialog and serializes suspending work on a shared mutex.
 * loginFlow shows the dialog, gets a response, dismisses the dialog, records a cancellation when
 * it applies, then finishes the host activity.
 */
package unnamed

import android.app.Activity
import com.navercorp.nid.oauth.NidOAuthBridgeActivity
import com.navercorp.nid.oauth.data.NidOAuthResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.withLock

internal suspend fun loginFlow(
    holder: LoginViewHolder,
    token: MessageSink?,
    owner: NidLoginHandler,
    host: NidOAuthBridgeActivity,
) {
    holder.show()
    // With no token sink, the result comes from processBridgeResult; otherwise requestAccessToken
    // is called.
    val response = (if (token == null) NidLoginHandler.processBridgeResult(
        owner, host
    ) else NidLoginHandler.requestAccessToken(owner, token)) as NidOAuthResponse?
    (holder.context as? Activity)?.let { act ->
        if (!act.isFinishing && holder.dialog.isShowing) {
            // Stop the loading animation before the dialog goes away
            holder.animationView?.let { anim ->
                anim.B = false
                anim.A = false
                anim.z = false
                anim.v.u.clear()
                anim.v.r.i(true)
                anim.c()
            }
            holder.dialog.dismiss()
        }
    } ?: run {
        // Reached only when the holder's context is not an Activity, so there is no isFinishing
        // check.
        if (holder.dialog.isShowing) {
            holder.animationView?.let { anim ->
                anim.B = false
                anim.A = false
                anim.z = false
                anim.v.u.clear()
                anim.v.r.i(true)
                anim.c()
            }
            holder.dialog.dismiss()
        }
    }
    // A null response skips error handling.
    if (response != null && (response.error?.isNotEmpty() == true || response.accessToken.isNullOrEmpty())) {
        // An unknown error maps to 9, a missing error to 1 (user cancellation)
        val code = response.error?.takeIf { it.isNotEmpty() }?.run {
            EnumValues.ordinals(21).firstOrNull {
                this == ErrorCodeNames.codeOf(it) || this == ErrorCodeNames.nameOf(it)
            } ?: 9
        } ?: 1
        // For example, a null error with an empty access token gives code 1, which stores 17 and
        // user_cancel.
        if (1 == code) {
            NidOAuthTokenStore.setErrorCode(17)
            NidOAuthTokenStore.setErrorDescription("user_cancel")
        }
    }
    if (!host.isFinishing) {
        host.finish()
    }
}

internal suspend fun <T> lockedFlow(holder: ChannelHolder, scope: CoroutineScope, next: suspend CoroutineScope.() -> T): T {
    // Throws cancellation before waiting on the lock if the scope is inactive.
    scope.coroutineContext.ensureActive()
    return holder.mutex.withLock {
        // The lock stays held until the block and any children it launches complete.
        coroutineScope(next)
    }
}
