/*
 * Registers the serializer entry that ties AesGcmSivParams to the AES-GCM-SIV proto serialization.
 * toVariant maps a key's output prefix kind to the matching variant.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class AesGcmSivSerialization {
    public static final KeySerializerEntry SERIALIZER = new KeySerializerEntry(AesGcmSivParams.class, ProtoSerialization.AES_GCM_SIV);

    private AesGcmSivSerialization() {
    }

    public static AesGcmSivVariant toVariant(OutputPrefixKind prefix) throws GeneralSecurityException {
        switch (prefix) {
            case TINK:
                return AesGcmSivVariant.TINK;
            // CRUNCHY and LEGACY share the CRUNCHY variant, so the two kinds cannot be told apart
            // after this mapping.
            case CRUNCHY:
            case LEGACY:
                return AesGcmSivVariant.CRUNCHY;
            case RAW:
                return AesGcmSivVariant.NO_PREFIX;
            // Any other prefix kind is rejected with GeneralSecurityException.
            default:
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefix);
        }
    }
}
