package unnamed;

import java.util.LinkedHashMap;

// A map from String keys, kept in insertion order; null keys are refused.
public final class StringKeyMap<V> extends LinkedHashMap<String, V> {
    @Override
    public V put(String key, V value) {
        if (key == null) {
            throw new NullPointerException("key == null");
        }
        return super.put(key, value);
    }
}
