/*
 * Converts RSA-SSA-PSS values to Tink's proto forms. toOutputPrefix maps the variant, toProtoHash
 * maps a hash, and toProto builds the public-key proto from a key's parameters and modulus, which
 * PublicKeyProto then serializes. toProto writes no variant, so callers that need the prefix call
 * toOutputPrefix separately.
 */
package unnamed;

import com.google.crypto.tink.proto.HashType;
import com.google.crypto.tink.proto.RsaSsaPssParams;
import com.google.crypto.tink.signature.RsaSsaPssParameters;
import com.google.protobuf.ByteString;

import java.security.GeneralSecurityException;

public final class RsaPssSerialization {
    private RsaPssSerialization() {
    }

    public static OutputPrefixKind toOutputPrefix(RsaSsaPssParameters.Variant variant) throws GeneralSecurityException {
        if (variant == RsaSsaPssParameters.Variant.TINK) {
            return OutputPrefixKind.TINK;
        }
        if (variant == RsaSsaPssParameters.Variant.CRUNCHY) {
            return OutputPrefixKind.CRUNCHY;
        }
        if (variant == RsaSsaPssParameters.Variant.LEGACY) {
            return OutputPrefixKind.LEGACY;
        }
        if (variant == RsaSsaPssParameters.Variant.NO_PREFIX) {
            // NO_PREFIX maps to RAW, and any other variant, null included, throws.
            return OutputPrefixKind.RAW;
        }
        throw new GeneralSecurityException("Unable to serialize variant: " + variant);
    }

    static HashType toProtoHash(RsaSsaPssParameters.HashType hash) throws GeneralSecurityException {
        if (hash == RsaSsaPssParameters.HashType.SHA256) {
            return HashType.SHA256;
        }
        if (hash == RsaSsaPssParameters.HashType.SHA384) {
            return HashType.SHA384;
        }
        if (hash == RsaSsaPssParameters.HashType.SHA512) {
            return HashType.SHA512;
        }
        // Only SHA256, SHA384 and SHA512 are mapped, and any other hash throws.
        throw new GeneralSecurityException("Unable to serialize HashType " + hash);
    }

    public static PublicKeyProto toProto(RsaPssPublicKey key) throws GeneralSecurityException {
        RsaSsaPssParameters p = key.parameters.params;
        // Both hashes go through toProtoHash, so an unsupported one stops toProto with
        // GeneralSecurityException.
        RsaSsaPssParams params = RsaSsaPssParams.newBuilder()
                .setSigHash(toProtoHash(p.getSigHashType()))
                .setMgf1Hash(toProtoHash(p.getMgf1HashType()))
                .setSaltLength(p.getSaltLengthBytes())
                .build();
        // The version is fixed at 0. toByteArray gives two's-complement big-endian bytes, with a
        // leading zero when the top bit is set: a 2048-bit modulus takes 257 bytes, and exponent
        // 65537 gives 01 00 01.
        return new PublicKeyProto(com.google.crypto.tink.proto.RsaSsaPssPublicKey.newBuilder()
                .setVersion(0)
                .setParams(params)
                .setN(ByteString.copyFrom(key.modulus.toByteArray()))
                .setE(ByteString.copyFrom(p.getPublicExponent().toByteArray()))
                .build());
    }

    public static final class PublicKeyProto {
        public final com.google.crypto.tink.proto.RsaSsaPssPublicKey proto;

        PublicKeyProto(com.google.crypto.tink.proto.RsaSsaPssPublicKey proto) {
            this.proto = proto;
        }

        public ByteSequence toByteString() {
            // Serializes the proto and wraps the resulting bytes.
            return new ByteSequence(proto.toByteString());
        }
    }
}
