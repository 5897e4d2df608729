/*
 * Pairs a class with an untyped serializer object; both are fixed at construction.
 */
package unnamed;

public final class KeySerializerEntry {
    public final Class<?> type;
    public final Object serializer;

    public KeySerializerEntry(Class<?> type, Object serializer) {
        this.type = type;
        this.serializer = serializer;
    }
}
