package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

// The Naver login plugin and the scope its login work runs in.
class FlutterNaverLoginPlugin {
    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    companion object {
        // Answers a login call with its status and, when given, the account and the token.
        @JvmStatic
        fun sendStatus(status: NaverLoginStatus, account: Map<String, Any?>?, accessToken: Map<String, Any?>?, result: MethodResult) {
            val map = HashMap<String, Any?>()
            map["status"] = status.value
            if (account != null) {
                map["account"] = account
            }
            if (accessToken != null) {
                map["accessToken"] = accessToken
            }
            result.success(map)
        }
    }
}
