package unnamed

import android.os.Bundle

// A credential read from a bundle: kind 0 digital (request JSON), 1 password, 2 public key
// (authentication response JSON), -1 restore.
class CredentialResponse private constructor(type: String, data: Bundle, val kind: Int, val value: String?) : BaseCredential(type, data) {
    constructor(type: String, data: Bundle) : this(type, data, -1, null)

    constructor(value: String, data: Bundle, kind: Int) : this(
        when (kind) {
            0 -> "androidx.credentials.TYPE_DIGITAL_CREDENTIAL"
            1 -> "android.credentials.TYPE_PASSWORD_CREDENTIAL"
            else -> "androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL"
        }, data, kind, value
    )
}
