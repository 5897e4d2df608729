/*
 * Holds the parts of a serialized key as untyped fields. The factory fills in a RAW output prefix
 * with no id requirement.
 */
package unnamed;

/** A key in its serialized form: type URL, key bytes, output prefix and id requirement. */
public final class SerializedKey {
    public final Object typeUrl;
    public final Object value;
    public final Object outputPrefixType;
    public final Object idRequirement;
    public final Object parameters;

    public SerializedKey(String typeUrl, Object value, OutputPrefixKind outputPrefixType, Integer idRequirement, Object parameters) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.outputPrefixType = outputPrefixType;
        this.idRequirement = idRequirement;
        this.parameters = parameters;
    }

    /**
     * The argument order here differs from the constructor's: parameters comes before value. RAW
     * is paired with a null idRequirement, the pairing that SerializedKeyRecord.create accepts.
     */
    public static SerializedKey create(String typeUrl, Object parameters, Object value) {
        return new SerializedKey(typeUrl, value, OutputPrefixKind.RAW, null, parameters);
    }
}
