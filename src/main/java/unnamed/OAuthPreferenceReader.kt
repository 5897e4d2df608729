package unnamed

// Reads the Naver login's stored values.
class OAuthPreferenceReader {
    fun getString(key: String): String? = OAuthPreferences.getString(key)

    companion object {
        @JvmField
        val INSTANCE = OAuthPreferenceReader()
    }
}
