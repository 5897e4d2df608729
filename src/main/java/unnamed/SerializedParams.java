/*
 * Holds a type URL, a byte sequence and an output prefix. Unlike SerializedKeyRecord, it checks
 * nothing at construction.
 */
package unnamed;

public final class SerializedParams {
    public final String typeUrl;
    public final ByteSequence value;
    public final OutputPrefixKind outputPrefix;

    public SerializedParams(String typeUrl, ByteSequence value, OutputPrefixKind outputPrefix) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.outputPrefix = outputPrefix;
    }
}
