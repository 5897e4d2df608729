/*
 * Creates an empty HashMap presized for the capacity; a negative capacity throws.
 */
package unnamed;

import java.util.HashMap;

public final class ObjectFactory {
    public static HashMap<Object, Object> create(int capacity) {
        return new HashMap<>(capacity);
    }
}
