/*
 * Builds legacy KMS envelope AEAD parameters from a KmsEnvelopeAeadKeyFormat proto and an output
 * prefix kind. The DEK template is parsed into Tink parameters, and the concrete class of the
 * result picks the DEK parsing strategy. The built parameters carry the KEK URI, the parsed DEK
 * parameters and a TINK or NO_PREFIX variant. Any DEK type outside the six listed classes fails
 * with GeneralSecurityException.
 */
package unnamed

import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.aead.AeadParameters
import com.google.crypto.tink.aead.AesCtrHmacAeadParameters
import com.google.crypto.tink.aead.AesEaxParameters
import com.google.crypto.tink.aead.AesGcmParameters
import com.google.crypto.tink.aead.AesGcmSivParameters
import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadParameters
import com.google.crypto.tink.aead.XChaCha20Poly1305Parameters
import com.google.crypto.tink.internal.ProtoParametersSerialization
import com.google.crypto.tink.proto.KmsEnvelopeAeadKeyFormat
import java.security.GeneralSecurityException

object KmsEnvelopeConversions {
    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun toParameters(format: KmsEnvelopeAeadKeyFormat, prefix: OutputPrefixKind): LegacyKmsEnvelopeAeadParameters {
        // Registers the AEAD key types first so that the global registry knows their parsers. An
        // unregistered template comes back as a legacy fallback object, which then reaches the
        // else branch below and throws.
        AeadConfig.register()
        val dek = com.google.crypto.tink.internal.MutableSerializationRegistry.globalInstance()
            .parseParametersWithLegacyFallback(ProtoParametersSerialization.create(format.dekTemplate))
        // Each accepted DEK class maps to one strategy; for example, an AES-GCM template yields
        // ASSUME_AES_GCM, while a fallback object or any other class throws.
        val strategy = when (dek) {
            is AesGcmParameters -> LegacyKmsEnvelopeAeadParameters.DekParsingStrategy.ASSUME_AES_GCM
            is XChaCha20Poly1305Parameters -> LegacyKmsEnvelopeAeadParameters.DekParsingStrategy.ASSUME_XCHACHA20POLY1305
            is ChaCha20Poly1305Parameters -> LegacyKmsEnvelopeAeadParameters.DekParsingStrategy.ASSUME_CHACHA20POLY1305
            is AesCtrHmacAeadParameters -> LegacyKmsEnvelopeAeadParameters.DekParsingStrategy.ASSUME_AES_CTR_HMAC
            is AesEaxParameters -> LegacyKmsEnvelopeAeadParameters.DekParsingStrategy.ASSUME_AES_EAX
            is AesGcmSivParameters -> LegacyKmsEnvelopeAeadParameters.DekParsingStrategy.ASSUME_AES_GCM_SIV
            else -> throw GeneralSecurityException("Unsupported DEK parameters when parsing $dek")
        }
        // Only OutputPrefixKind.TINK gives the TINK variant; every other kind gives NO_PREFIX. The
        // AeadParameters cast holds because each class accepted above is an AeadParameters.
        return LegacyKmsEnvelopeAeadParameters.builder()
            .setVariant(if (prefix == OutputPrefixKind.TINK) LegacyKmsEnvelopeAeadParameters.Variant.TINK else LegacyKmsEnvelopeAeadParameters.Variant.NO_PREFIX)
            .setKekUri(format.kekUri)
            .setDekParametersForNewKeys(dek as AeadParameters)
            .setDekParsingStrategy(strategy)
            .build()
    }
}
