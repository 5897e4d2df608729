// Stand-in for androidx.credentials.CredentialManager: no credential provider is available here.
package androidx.credentials

import android.content.Context

class CredentialManager private constructor(val context: Context) {
    companion object {
        @JvmStatic
        fun create(context: Context): CredentialManager = CredentialManager(context)
    }
}
