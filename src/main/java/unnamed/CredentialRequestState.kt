package unnamed

// The credential manager handler's state: the parser of Google ID token credentials.
class CredentialRequestState {
    @JvmField
    val credentialParser = GoogleIdTokenCredential
}
