/*
 * A key that keeps its serialized record, fixed at construction.
 */
package unnamed;

public final class ProtoBackedKey extends CryptoKey {
    public final SerializedKeyRecord serialization;

    public ProtoBackedKey(SerializedKeyRecord serialization) {
        this.serialization = serialization;
    }
}
