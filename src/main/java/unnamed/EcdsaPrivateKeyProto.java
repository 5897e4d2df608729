/*
 * Wraps a parsed Tink ECDSA private-key protobuf. It parses the proto from a ByteSequence and
 * exposes the version, the public key and the key bytes as this program's wrapper types; each
 * getter call builds a new wrapper.
 */
package unnamed;

import com.google.crypto.tink.proto.EcdsaPrivateKey;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class EcdsaPrivateKeyProto {
    public final EcdsaPrivateKey proto;

    private EcdsaPrivateKeyProto(EcdsaPrivateKey proto) {
        this.proto = proto;
    }

    public static EcdsaPrivateKeyProto parseFrom(ByteSequence value, ExtensionRegistryLite extensions) throws InvalidProtoException {
        try {
            return new EcdsaPrivateKeyProto(EcdsaPrivateKey.parseFrom(value.bytes, extensions));
        } catch (InvalidProtocolBufferException e) {
            throw new InvalidProtoException(e.getMessage(), e);
        }
    }

    public int getVersion() {
        return proto.getVersion();
    }

    public EcdsaPublicKeyProto getPublicKey() {
        return new EcdsaPublicKeyProto(proto.getPublicKey());
    }

    public ByteSequence getKeyValue() {
        return new ByteSequence(proto.getKeyValue());
    }
}
