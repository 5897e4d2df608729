/*
 * build does not read kind. It casts first to the parameters, unwraps second to key bytes and
 * takes third as the id requirement.
 */
package unnamed;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.aead.AesGcmSivKey;
import com.google.crypto.tink.util.SecretBytes;

import java.security.GeneralSecurityException;

// Kind 17 builds an AES-GCM-SIV key from parameters (first), key bytes (second) and id requirement (third).
public final class RecordBuilder {
    public final int kind;
    public Object first;
    public Object second;
    public Object third;

    public RecordBuilder(int kind) {
        this.kind = kind;
    }

    public InternalUtils build() throws GeneralSecurityException {
        AesGcmSivParams params = (AesGcmSivParams) first;
        // second must be a TaggedValue holding KeyBytes, and any other type throws
        // ClassCastException.
        KeyBytes bytes = (KeyBytes) ((TaggedValue) second).value;
        // The bytes are copied into SecretBytes. Tink's builder throws GeneralSecurityException
        // when their length or the id requirement does not fit the parameters.
        return new TinkKey(AesGcmSivKey.builder()
                .setParameters(params.params)
                .setKeyBytes(SecretBytes.copyFrom(bytes.toByteArray(), InsecureSecretKeyAccess.get()))
                .setIdRequirement((Integer) third)
                .build());
    }
}
