package unnamed

// Reads the Naver login's stored values.
class q80 {
    fun a(key: String): String? = OAuthPreferences.getString(key)

    companion object {
        @JvmField
        val a = q80()
    }
}
