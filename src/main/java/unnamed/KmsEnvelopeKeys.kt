/*
 * Builds a Tink legacy KMS envelope AEAD key from its parameters and optional id requirement, and
 * wraps it in a ParsedKey.
 */
package unnamed

import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadKey
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadParameters
import java.security.GeneralSecurityException

object KmsEnvelopeKeys {
    /**
     * The Throws annotation lets Java callers catch the GeneralSecurityException that Tink's
     * create may raise.
     */
    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun create(parameters: LegacyKmsEnvelopeAeadParameters, idRequirement: Int?): ParsedKey =
        ParsedKey(LegacyKmsEnvelopeAeadKey.create(parameters, idRequirement))
}
