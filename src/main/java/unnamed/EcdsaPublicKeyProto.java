/*
 * Wraps a Tink ECDSA public-key protobuf: it exposes the version, the curve parameters as the raw
 * proto type, and the X and Y coordinates, each as a fresh ByteSequence.
 */
package unnamed;

import com.google.crypto.tink.proto.EcdsaPublicKey;

public final class EcdsaPublicKeyProto {
    public final EcdsaPublicKey proto;

    public EcdsaPublicKeyProto(EcdsaPublicKey proto) {
        this.proto = proto;
    }

    public int getVersion() {
        return proto.getVersion();
    }

    public com.google.crypto.tink.proto.EcdsaParams getParams() {
        return proto.getParams();
    }

    public ByteSequence getX() {
        return new ByteSequence(proto.getX());
    }

    public ByteSequence getY() {
        return new ByteSequence(proto.getY());
    }
}
