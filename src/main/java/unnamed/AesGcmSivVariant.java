/*
 * Mirrors Tink's three AES-GCM-SIV variants one to one. Each constant carries its Tink counterpart
 * in tink, which is used to build parameters.
 */
package unnamed;

import com.google.crypto.tink.aead.AesGcmSivParameters;

public enum AesGcmSivVariant {
    TINK(AesGcmSivParameters.Variant.TINK),
    CRUNCHY(AesGcmSivParameters.Variant.CRUNCHY),
    NO_PREFIX(AesGcmSivParameters.Variant.NO_PREFIX);

    public final AesGcmSivParameters.Variant tink;

    AesGcmSivVariant(AesGcmSivParameters.Variant tink) {
        this.tink = tink;
    }
}
