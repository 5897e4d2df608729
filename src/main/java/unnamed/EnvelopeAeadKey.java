/*
 * Carries a Tink legacy KMS envelope AEAD key inside the CryptoKey hierarchy.
 */
package unnamed;

import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadKey;

public final class EnvelopeAeadKey extends CryptoKey {
    public final LegacyKmsEnvelopeAeadKey key;

    public EnvelopeAeadKey(LegacyKmsEnvelopeAeadKey key) {
        this.key = key;
    }
}
