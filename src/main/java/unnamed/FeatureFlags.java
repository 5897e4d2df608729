/*
 * Stores flag values in a concurrent map and reads them back, falling back to the key's default
 * when a flag has no value.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FeatureFlags {
    public static final FlagKey impressionTrackingFlag = new FlagKey("impression_tracking_locked", Boolean.FALSE);

    public final Map<FlagKey, Object> values = new ConcurrentHashMap<>();

    public Object read(FlagKey key) {
        // ConcurrentHashMap holds no null values, so null here means the flag is unset.
        Object value = values.get(key);
        return value != null ? value : key.defaultValue;
    }
}
