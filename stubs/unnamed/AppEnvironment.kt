// Stand-in for the Naver login SDK's environment: the app context and a user-agent style description.
package unnamed

import android.content.Context
import android.os.Build

object AppEnvironment {
    @JvmStatic
    fun context(): Context = CacheUtils.applicationContext ?: throw IllegalStateException("Naver login not initialized")

    @JvmStatic
    fun environmentInfo(): String = "Android/" + Build.VERSION.RELEASE + " Model/" + Build.MODEL
}
