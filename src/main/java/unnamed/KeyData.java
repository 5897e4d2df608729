package unnamed;

/** Key material of one keyset entry, as the Tink KeyData proto. */
public final class KeyData {
    public final com.google.crypto.tink.proto.KeyData proto;

    public KeyData(com.google.crypto.tink.proto.KeyData proto) {
        this.proto = proto;
    }
}
