package unnamed

// The signed-in user of a Google ID token credential.
class GoogleIdTokenUser(
    @JvmField val displayName: String?,
    @JvmField val familyName: String?,
    @JvmField val givenName: String?,
    @JvmField val id: String,
    @JvmField val idToken: String,
    @JvmField val phoneNumber: String?,
    @JvmField val profilePictureUri: String?
)
