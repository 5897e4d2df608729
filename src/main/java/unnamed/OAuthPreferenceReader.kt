package unnamed

// Reads the Naver login's stored values.
class OAuthPreferenceReader {
    fun a(key: String): String? = OAuthPreferences.getString(key)

    companion object {
        @JvmField
        val a = OAuthPreferenceReader()
    }
}
