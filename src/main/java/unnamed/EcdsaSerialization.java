/*
 * Maps the ECDSA enum values stored in Tink key protos onto the matching EcdsaParameters enums,
 * with one static method each for curve, hash, signature encoding and output-prefix variant. Each
 * method rejects any value it doesn't list with GeneralSecurityException, so an unlisted or unset
 * enum in stored key data fails the conversion instead of producing parameters. SERIALIZER links
 * EcdsaPublicKeyValue to the ECDSA proto serialization entry.
 */
package unnamed;

import com.google.crypto.tink.proto.EcdsaSignatureEncoding;
import com.google.crypto.tink.proto.EllipticCurveType;
import com.google.crypto.tink.proto.HashType;
import com.google.crypto.tink.signature.EcdsaParameters;

import java.security.GeneralSecurityException;

public final class EcdsaSerialization {
    public static final KeySerializerEntry SERIALIZER = new KeySerializerEntry(EcdsaPublicKeyValue.class, ProtoSerialization.ECDSA);

    private EcdsaSerialization() {
    }

    public static EcdsaParameters.CurveType toCurveType(EllipticCurveType curve) throws GeneralSecurityException {
        switch (curve) {
            case NIST_P256:
                return EcdsaParameters.CurveType.NIST_P256;
            case NIST_P384:
                return EcdsaParameters.CurveType.NIST_P384;
            case NIST_P521:
                return EcdsaParameters.CurveType.NIST_P521;
            default:
                // Every curve value other than the three NIST curves lands here.
                throw new GeneralSecurityException("Unable to parse EllipticCurveType: " + curve.getNumber());
        }
    }

    public static EcdsaParameters.HashType toHashType(HashType hash) throws GeneralSecurityException {
        switch (hash) {
            case SHA256:
                return EcdsaParameters.HashType.SHA256;
            case SHA384:
                return EcdsaParameters.HashType.SHA384;
            case SHA512:
                return EcdsaParameters.HashType.SHA512;
            default:
                // Only the three SHA-2 hashes listed are accepted; any other hash value ends here.
                throw new GeneralSecurityException("Unable to parse HashType: " + hash.getNumber());
        }
    }

    public static EcdsaParameters.SignatureEncoding toEncoding(EcdsaSignatureEncoding encoding) throws GeneralSecurityException {
        switch (encoding) {
            case DER:
                return EcdsaParameters.SignatureEncoding.DER;
            case IEEE_P1363:
                return EcdsaParameters.SignatureEncoding.IEEE_P1363;
            default:
                throw new GeneralSecurityException("Unable to parse EcdsaSignatureEncoding: " + encoding.getNumber());
        }
    }

    public static EcdsaParameters.Variant toVariant(OutputPrefixKind prefix) throws GeneralSecurityException {
        switch (prefix) {
            case TINK:
                return EcdsaParameters.Variant.TINK;
            case CRUNCHY:
                return EcdsaParameters.Variant.CRUNCHY;
            case LEGACY:
                return EcdsaParameters.Variant.LEGACY;
            case RAW:
                // Proto RAW keys carry no output prefix, which EcdsaParameters names NO_PREFIX.
                return EcdsaParameters.Variant.NO_PREFIX;
            default:
                // The message includes the enum value itself rather than its number, unlike the
                // other three methods.
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefix);
        }
    }
}
