/*
 * Collects the four mutable registries that SerializationSnapshot freezes. One constructor starts
 * them empty; the other copies a snapshot's maps so they can be edited again.
 */
package unnamed;

import java.util.HashMap;

public final class SnapshotBuilder {
    public final HashMap keyParsers;
    public final HashMap keySerializers;
    public final HashMap objectSerializers;
    public final HashMap parsers;

    public SnapshotBuilder(int unused) {
        keyParsers = new HashMap();
        keySerializers = new HashMap();
        objectSerializers = new HashMap();
        parsers = new HashMap();
    }

    public SnapshotBuilder(SerializationSnapshot snapshot) {
        // New HashMaps are needed because the snapshot exposes read-only wrappers, which cannot be
        // changed in place.
        keyParsers = new HashMap(snapshot.keyParsers);
        keySerializers = new HashMap(snapshot.keySerializers);
        objectSerializers = new HashMap(snapshot.objectSerializers);
        parsers = new HashMap(snapshot.parsers);
    }
}
