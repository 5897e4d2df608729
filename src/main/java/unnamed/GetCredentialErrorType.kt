package unnamed

// Why a credential request failed.
enum class GetCredentialErrorType {
    CANCELED,
    INTERRUPTED,
    PROVIDER_CONFIGURATION_ISSUE,
    UNSUPPORTED,
    NO_CREDENTIAL,
    UNEXPECTED_CREDENTIAL_TYPE,
    UNKNOWN
}
