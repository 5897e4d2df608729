package unnamed

// A Google ID token credential read from a credential's bundle.
class GoogleIdTokenCredential(info: IdTokenCredentialInfo) {
    @JvmField val c: String? = info.phoneNumber
    @JvmField val d: String? = info.displayName
    @JvmField val e: String? = info.familyName
    @JvmField val f: String? = info.givenName
    @JvmField val g: android.net.Uri? = info.profilePictureUri
    @JvmField val h: String? = info.id
    @JvmField val i: String = info.idToken

    companion object {
        @JvmStatic
        fun g(credential: BaseCredential): Any = GoogleIdTokenCredential(KakaoIntentHelper.parseGoogleIdCredential(credential.data))
    }
}
