package unnamed

// The credential manager handler's state: r parses Google ID token credentials.
class CredentialRequestState {
    @JvmField
    val r = GoogleIdTokenCredential
}
