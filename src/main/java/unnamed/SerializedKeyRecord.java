/*
 * Holds a serialized key's type URL, bytes, material kind, output prefix and id requirement. The
 * constructor is private, so every instance comes from create. That means every instance has
 * passed the rule that idRequirement is present exactly when the output prefix is not RAW.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class SerializedKeyRecord {
    public final String typeUrl;
    public final ByteSequence value;
    public final KeyMaterialKind keyMaterialType;
    public final OutputPrefixKind outputPrefix;
    public final Integer idRequirement;

    private SerializedKeyRecord(String typeUrl, ByteSequence value, KeyMaterialKind keyMaterialType,
            OutputPrefixKind outputPrefix, Integer idRequirement) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.keyMaterialType = keyMaterialType;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }

    public static SerializedKeyRecord create(String typeUrl, ByteSequence value, KeyMaterialKind keyMaterialType,
            OutputPrefixKind outputPrefix, Integer idRequirement) throws GeneralSecurityException {
        // The condition picks out the forbidden case for each prefix. For example, RAW with 5
        // throws, RAW with null passes, and a non-RAW prefix with null throws; a null prefix
        // counts as non-RAW.
        if (outputPrefix == OutputPrefixKind.RAW ? idRequirement != null : idRequirement == null) {
            throw new GeneralSecurityException("idRequirement must be set exactly when the output prefix is not RAW");
        }
        return new SerializedKeyRecord(typeUrl, value, keyMaterialType, outputPrefix, idRequirement);
    }
}
