/*
 * A suspend function whose caseIndex picks one of four login tasks, each casting payload to the
 * type it needs. Case 1 sets loading, runs case 3 on the IO dispatcher and stores whether a
 * non-empty token came back.
 */
package unnamed

import com.navercorp.nid.oauth.activity.NidOAuthCustomTabActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine

class AuthFlowLambda(
    private val payload: Any,
    private val caseIndex: Int,
) : SuspendFunction {

    override suspend fun invoke(scope: Any?): Any? {
        return when (caseIndex) {
            0 -> (payload as LoaderHolder).loader.load()

            1 -> {
                val state = payload as LoginState
                val loading = state.loading
                loading.set(true)
                val handler = NidLoginHandler(15)
                val success = CoroutineBuilders.switchContext(Dispatchers.IO, AuthFlowLambda(handler, 3)) as Boolean
                loading.set(false)
                state.result.set(success)
                Unit
            }

            2 -> {
                // Suspends once through the context's resume scheduler, or the default one. After
                // resuming, it reports a user cancel unless the activity's flag is already set.
                suspendCancellableCoroutine<Unit> { cont ->
                    val scheduler = cont.context[SharedCallback.interceptorKey] as? ResumeScheduler
                    (scheduler ?: DefaultResumeScheduler.instance).schedule(cont)
                }
                val activity = payload as NidOAuthCustomTabActivity
                if (!activity.Q) {
                    activity.q(null, "user_cancel", "user_cancel")
                }
                Unit
            }

            else -> {
                val result = NidLoginHandler.requestAccessTokenWithoutActivity(payload as NidLoginHandler, RequestKind(15))
                !result.isNullOrEmpty()
            }
        }
    }
}
