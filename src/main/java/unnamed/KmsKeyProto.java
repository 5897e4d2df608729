/*
 * A mutable holder for a key URI that serializes itself as a KmsAeadKey proto, with the version
 * fixed at 0. newBuilder hands MessageBuilder a fresh instance together with a copy function.
 */
package unnamed;

import com.google.crypto.tink.proto.KmsAeadKey;
import com.google.crypto.tink.proto.KmsAeadKeyFormat;
import com.google.protobuf.ByteString;

// The KmsAeadKey proto: version 0 and the key URI.
public final class KmsKeyProto {
    private String keyUri = "";

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(new KmsKeyProto(), m -> ((KmsKeyProto) m).copy());
    }

    public void setKeyUri(String keyUri) {
        this.keyUri = keyUri;
    }

    /**
     * Copies only the URI into a new instance, so later changes to one do not affect the other.
     */
    private KmsKeyProto copy() {
        KmsKeyProto copy = new KmsKeyProto();
        copy.keyUri = keyUri;
        return copy;
    }

    public ByteString toBytes() {
        return KmsAeadKey.newBuilder()
                .setVersion(0)
                .setParams(KmsAeadKeyFormat.newBuilder().setKeyUri(keyUri))
                .build()
                .toByteString();
    }
}
