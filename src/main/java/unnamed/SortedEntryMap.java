/*
 * Keeps comparable keys in a sorted list capped at maxArraySize entries and sends larger keys to a
 * TreeMap. Lookups binary-search the list first and fall back to the overflow map. An insert into
 * a full list pushes the list's last entry into the overflow. Entries are never removed, so every
 * list key stays below every overflow key.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class SortedEntryMap {
    public final int maxArraySize;
    public final List entries = new ArrayList();
    public final TreeMap overflow = new TreeMap();

    public SortedEntryMap(int maxArraySize) {
        this.maxArraySize = maxArraySize;
    }

    public Iterable overflowEntries() {
        return overflow.entrySet();
    }

    private int search(Comparable key) {
        int lo = 0;
        int hi = entries.size() - 1;
        while (lo <= hi) {
            // The unsigned shift halves the sum correctly even if lo + hi overflows int.
            int mid = (lo + hi) >>> 1;
            int cmp = key.compareTo(((Map.Entry) entries.get(mid)).getKey());
            if (cmp == 0) {
                return mid;
            } else if (cmp < 0) {
                hi = mid - 1;
            } else {
                lo = mid + 1;
            }
        }
        // A miss returns -(insertion point + 1), which is always negative. For example, searching
        // keys [10, 20] for 15 ends with lo = 1 and returns -2.
        return -(lo + 1);
    }

    public Object get(Comparable key) {
        int i = search(key);
        return i >= 0 ? ((Map.Entry) entries.get(i)).getValue() : overflow.get(key);
    }

    public Object put(Comparable key, Object value) {
        int i = search(key);
        if (i >= 0) {
            // setValue returns the previous value, as Map.put does.
            return ((Map.Entry) entries.get(i)).setValue(value);
        }
        // This reverses the search encoding: a result of -2 gives position 1.
        int insert = -(i + 1);
        if (insert >= maxArraySize) {
            return overflow.put(key, value);
        }
        // A full list hands its largest entry to the overflow, so the new entry fits without going
        // over the cap.
        if (entries.size() == maxArraySize) {
            Map.Entry last = (Map.Entry) entries.remove(maxArraySize - 1);
            overflow.put(last.getKey(), last.getValue());
        }
        entries.add(insert, new AbstractMap.SimpleEntry(key, value));
        return null;
    }
}
