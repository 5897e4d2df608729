// Stand-in for androidx.credentials.CredentialManager: no credential provider is available here, so a request reports no credential, unless create was handed a Google ID token credential bundle to answer with.
package androidx.credentials

import android.content.Context
import android.os.Bundle
import unnamed.GenericCredential
import unnamed.NoCredentialsError
import unnamed.GetCredentialResponse
import unnamed.CredentialManagerCallback

class CredentialManager private constructor(val context: Context, private val credential: Bundle?) {
    fun getCredentialAsync(context: Context, callback: CredentialManagerCallback) {
        if (credential == null) {
            callback.onError(NoCredentialsError(null))
        } else {
            callback.onResult(GetCredentialResponse(GenericCredential("com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL", credential)))
        }
    }

    companion object {
        @JvmStatic
        fun create(context: Context, credential: Bundle? = null): CredentialManager = CredentialManager(context, credential)
    }
}
