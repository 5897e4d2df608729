/*
 * Freezes a builder's four registries into read-only maps. Each map is first copied and then
 * wrapped, so later puts on the builder do not show through.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class SerializationSnapshot {
    public final Map keyParsers;
    public final Map keySerializers;
    public final Map objectSerializers;
    public final Map parsers;

    public SerializationSnapshot(SnapshotBuilder builder) {
        // The map is copied before it is wrapped. Wrapping the builder's map directly would still
        // reflect every later change to it.
        keyParsers = Collections.unmodifiableMap(new HashMap(builder.keyParsers));
        keySerializers = Collections.unmodifiableMap(new HashMap(builder.keySerializers));
        objectSerializers = Collections.unmodifiableMap(new HashMap(builder.objectSerializers));
        parsers = Collections.unmodifiableMap(new HashMap(builder.parsers));
    }
}
