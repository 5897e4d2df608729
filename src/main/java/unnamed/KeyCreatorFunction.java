/*
 * Creates a legacy KMS envelope AEAD key from its parameters and an optional ID requirement, then
 * wraps it in an EnvelopeAeadKey. The stored kind is not read by createKey.
 */
package unnamed;

import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadKey;
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadParameters;

import java.security.GeneralSecurityException;

// Kind 9 creates a KMS envelope AEAD key for the given parameters.
public final class KeyCreatorFunction {
    public final int kind;

    public KeyCreatorFunction(int kind) {
        this.kind = kind;
    }

    public EnvelopeAeadKey createKey(LegacyKmsEnvelopeAeadParameters parameters, Integer idRequirement) throws GeneralSecurityException {
        return new EnvelopeAeadKey(LegacyKmsEnvelopeAeadKey.create(parameters, idRequirement));
    }
}
