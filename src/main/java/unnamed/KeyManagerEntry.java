/*
 * An immutable record that pairs a key type URL with a primitive class and a key material kind.
 */
package unnamed;

public final class KeyManagerEntry {
    public final String typeUrl;
    public final Class<?> primitiveClass;
    public final KeyMaterialKind keyMaterialType;

    public KeyManagerEntry(String typeUrl, Class<?> primitiveClass, KeyMaterialKind keyMaterialType) {
        this.typeUrl = typeUrl;
        this.primitiveClass = primitiveClass;
        this.keyMaterialType = keyMaterialType;
    }
}
