/*
 * Copies each field of a parsed IdTokenCredentialInfo into a read-only field. createFrom first
 * parses the credential's data bundle through KakaoIntentHelper. Only the ID token is declared
 * non-null; any other field may be null.
 */
package unnamed

// A Google ID token credential read from a credential's bundle.
class GoogleIdTokenCredential(info: IdTokenCredentialInfo) {
    @JvmField val phoneNumber: String? = info.phoneNumber
    @JvmField val displayName: String? = info.displayName
    @JvmField val familyName: String? = info.familyName
    @JvmField val givenName: String? = info.givenName
    @JvmField val profilePictureUri: android.net.Uri? = info.profilePictureUri
    @JvmField val id: String? = info.id
    @JvmField val idToken: String = info.idToken

    companion object {
        /**
         * Declared as returning Any, so callers must cast the result.
         */
        @JvmStatic
        fun createFrom(credential: BaseCredential): Any = GoogleIdTokenCredential(KakaoIntentHelper.parseGoogleIdCredential(credential.data))
    }
}
