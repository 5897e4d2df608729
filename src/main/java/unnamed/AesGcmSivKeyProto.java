/*
 * Wraps a parsed Tink AES-GCM-SIV key proto. parseFrom reads the bytes of a ByteSequence with the
 * given extension registry. A protobuf parse failure is rethrown as InvalidProtoException, keeping
 * its message and cause. getKeyValue wraps the key bytes in a new ByteSequence on every call.
 */
package unnamed;

import com.google.crypto.tink.proto.AesGcmSivKey;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class AesGcmSivKeyProto {
    public final AesGcmSivKey proto;

    private AesGcmSivKeyProto(AesGcmSivKey proto) {
        this.proto = proto;
    }

    public static AesGcmSivKeyProto parseFrom(ByteSequence value, ExtensionRegistryLite extensions) throws InvalidProtoException {
        try {
            return new AesGcmSivKeyProto(AesGcmSivKey.parseFrom(value.bytes, extensions));
        } catch (InvalidProtocolBufferException e) {
            throw new InvalidProtoException(e.getMessage(), e);
        }
    }

    public int getVersion() {
        return proto.getVersion();
    }

    public ByteSequence getKeyValue() {
        return new ByteSequence(proto.getKeyValue());
    }
}
