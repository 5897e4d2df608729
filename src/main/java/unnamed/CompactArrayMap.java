/*
 * Maps keys to values in two parallel arrays, compared with Objects.equals and searched linearly.
 * Once delegate is non-null, size, get, put and remove all go to that Map instead and leave the
 * arrays as they were.
 */
package unnamed;

import java.util.Arrays;
import java.util.Map;
import java.util.Objects;

public final class CompactArrayMap {
    public Object[] keys = new Object[4];
    public Object[] values = new Object[4];
    public int size;
    public Map delegate;

    public Object[] keyArray() {
        return keys;
    }

    public Object[] valueArray() {
        return values;
    }

    public int size() {
        return delegate != null ? delegate.size() : size;
    }

    public Map delegateOrNull() {
        return delegate;
    }

    /**
     * Scans only the first size slots of the arrays and never consults the delegate; -1 means
     * absent.
     */
    public int indexOf(Object key) {
        for (int i = 0; i < size; i++) {
            if (Objects.equals(keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    public Object get(Object key) {
        if (delegate != null) {
            return delegate.get(key);
        }
        int i = indexOf(key);
        // A missing key and a key stored with null both give null.
        return i == -1 ? null : values[i];
    }

    public Object put(Object key, Object value) {
        if (delegate != null) {
            return delegate.put(key, value);
        }
        int i = indexOf(key);
        if (i != -1) {
            Object old = values[i];
            values[i] = value;
            return old;
        }
        // Full arrays double in length, so the fifth new key grows them from 4 to 8 slots.
        if (size == keys.length) {
            keys = Arrays.copyOf(keys, size * 2);
            values = Arrays.copyOf(values, size * 2);
        }
        keys[size] = key;
        values[size] = value;
        size++;
        return null;
    }

    public Object remove(Object key) {
        if (delegate != null) {
            return delegate.remove(key);
        }
        int i = indexOf(key);
        if (i == -1) {
            return null;
        }
        Object old = values[i];
        size--;
        // The last entry fills the hole, so entries may move.
        keys[i] = keys[size];
        values[i] = values[size];
        // Clearing the vacated last slot drops its references; with three entries, removing index
        // 1 moves index 2 there and leaves size 2.
        keys[size] = null;
        values[size] = null;
        return old;
    }
}
