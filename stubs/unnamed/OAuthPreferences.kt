// Stand-in for the Naver login SDK's encrypted preference store: values kept as text, in a plain preference file here.
package unnamed

import android.content.Context
import android.content.SharedPreferences

class OAuthPreferences {
    fun load(source: SharedPreferences) {
        val editor = store().edit()
        for ((key, value) in source.all) {
            when (value) {
                is String, is Long, is Int, is Boolean -> editor.putString(key, value.toString())
            }
        }
        editor.apply()
    }

    fun put(key: String, value: String?) {
        store().edit().putString(key, value).apply()
    }

    companion object {
        @JvmField
        var context: Context? = null

        @JvmField
        val INSTANCE = OAuthPreferences()

        @JvmStatic
        fun requireContext(): Context = context ?: throw IllegalStateException("OAuthPreferences used before initialize")

        @JvmStatic
        fun encryptionKey(): String = "NaverOAuthLoginEncryptionKey"

        @JvmStatic
        fun getString(key: String): String? = store().getString(key, null)

        @JvmStatic
        fun putString(key: String, value: String?) {
            store().edit().putString(key, value).apply()
        }

        @JvmStatic
        fun putLong(key: String, value: Long) {
            putString(key, value.toString())
        }

        private fun store(): SharedPreferences =
            SecurePreferences.create(requireContext(), "NaverOAuthLoginEncryptedPreferenceData", encryptionKey())
    }
}
