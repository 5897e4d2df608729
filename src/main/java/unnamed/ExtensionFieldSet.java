/*
 * Holds extension field values in a sorted entry map and copies them so that a copy shares no list
 * or byte array with its source: lists are rebuilt and byte arrays cloned on each copy. mergeEntry
 * appends list values to any list already stored under the key, while clone copies both the array
 * entries and the overflow entries without merging.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ExtensionFieldSet implements Cloneable {
    public static final ExtensionFieldSet empty = new ExtensionFieldSet();
    public final SortedEntryMap fields = new SortedEntryMap(16);

    private void copyEntry(Map.Entry entry, boolean merge) {
        Comparable key = (Comparable) entry.getKey();
        Object value = entry.getValue();
        Object existing = fields.get(key);
        if (value instanceof List) {
            List list = new ArrayList();
            // The stored value is kept only when merging and it is also a list; otherwise the new
            // list replaces it.
            if (merge && existing instanceof List) {
                list.addAll((List) existing);
            }
            list.addAll((List) value);
            value = list;
        } else if (value instanceof byte[]) {
            value = ((byte[]) value).clone();
        }
        // Values that are neither lists nor byte arrays replace the stored value outright and are
        // shared, not copied.
        fields.put(key, value);
    }

    public void mergeEntry(Map.Entry entry) {
        copyEntry(entry, true);
    }

    @Override
    public ExtensionFieldSet clone() {
        ExtensionFieldSet copy = new ExtensionFieldSet();
        for (Object entry : fields.entries) {
            copy.copyEntry((Map.Entry) entry, false);
        }
        for (Object entry : fields.overflowEntries()) {
            copy.copyEntry((Map.Entry) entry, false);
        }
        return copy;
    }
}
