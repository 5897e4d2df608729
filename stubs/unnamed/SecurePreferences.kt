// Stand-in for androidx.security EncryptedSharedPreferences: the same preference file, kept unencrypted here.
package unnamed

import android.content.Context
import android.content.SharedPreferences

object SecurePreferences {
    @JvmStatic
    fun create(context: Context, name: String, key: Any?): SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
}
