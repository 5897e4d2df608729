/*
 * Builds Tink AES-GCM-SIV parameters from a key size in bytes and a variant, and keeps both
 * inputs. Any GeneralSecurityException from Tink's builder, such as one for a rejected key size,
 * propagates out of the constructor.
 */
package unnamed;

import com.google.crypto.tink.aead.AesGcmSivParameters;

import java.security.GeneralSecurityException;

public final class AesGcmSivParams {
    public final AesGcmSivParameters params;
    public final int keySize;
    public final AesGcmSivVariant variant;

    public AesGcmSivParams(int keySize, AesGcmSivVariant variant) throws GeneralSecurityException {
        this.keySize = keySize;
        this.variant = variant;
        this.params = AesGcmSivParameters.builder().setKeySizeBytes(keySize).setVariant(variant.tink).build();
    }
}
