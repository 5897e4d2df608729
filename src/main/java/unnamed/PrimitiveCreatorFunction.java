/*
 * create does not read kind. It expects an EnvelopeAeadKey and returns an AeadPrimitive adapter
 * whose encrypt and decrypt forward unchanged to the envelope AEAD.
 */
package unnamed;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KmsClients;
import com.google.crypto.tink.aead.KmsEnvelopeAead;
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadParameters;

import java.security.GeneralSecurityException;

// Kind 10 makes the envelope AEAD of a KMS envelope key: the key-encryption key comes from the KMS client
// registered for its URI.
public final class PrimitiveCreatorFunction {
    public final int kind;

    public PrimitiveCreatorFunction(int kind) {
        this.kind = kind;
    }

    public Object create(ReflectionUtils source) throws GeneralSecurityException {
        // Any other source type throws ClassCastException here.
        LegacyKmsEnvelopeAeadParameters parameters = ((EnvelopeAeadKey) source).key.getParameters();
        String kekUri = parameters.getKekUri();
        // KmsClients.get throws GeneralSecurityException when no registered client supports the
        // URI. The same URI then names the key inside that client.
        Aead remote = KmsClients.get(kekUri).getAead(kekUri);
        // On each encrypt, the envelope AEAD makes a fresh data key with these parameters and
        // seals it with the remote AEAD.
        Aead envelope = KmsEnvelopeAead.create(parameters.getDekParametersForNewKeys(), remote);
        return new AeadPrimitive() {
            @Override
            public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
                return envelope.encrypt(plaintext, associatedData);
            }

            @Override
            public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
                return envelope.decrypt(ciphertext, associatedData);
            }
        };
    }
}
