/*
 * Pairs a Java class with a key serializer, both stored as given.
 */
package unnamed;

public final class ObjectSerializerEntry {
    public final Class<?> type;
    public final KeySerializer serializer;

    public ObjectSerializerEntry(Class<?> type, KeySerializer serializer) {
        this.type = type;
        this.serializer = serializer;
    }
}
