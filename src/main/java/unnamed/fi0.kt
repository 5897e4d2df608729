package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

// The Naver login plugin: q is the scope its login work runs in.
class fi0 {
    @JvmField
    val q: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    companion object {
        // Answers a login call with its status and, when given, the account and the token.
        @JvmStatic
        fun g(status: do1, account: Map<String, Any?>?, accessToken: Map<String, Any?>?, result: gj0) {
            val map = HashMap<String, Any?>()
            map["status"] = status.value
            if (account != null) {
                map["account"] = account
            }
            if (accessToken != null) {
                map["accessToken"] = accessToken
            }
            result.d(map)
        }
    }
}
