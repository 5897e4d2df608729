/*
 * Immutable key/value entry that also carries previous and next links and a removed flag, so it
 * can sit in a doubly linked chain of entries. setValue always throws, and hashCode and equals
 * both use the key and the value.
 */
package unnamed;

import java.util.Map;

public final class EntryNode implements Map.Entry, MutableEntryMarker {
    public final KeyType key;
    public final ValueType value;
    public EntryNode previous;
    public EntryNode next;
    public boolean removed;

    public EntryNode(KeyType key, ValueType value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object setValue(Object newValue) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int hashCode() {
        // Multiplies the key hash by 31 and adds the value hash, so a key hash of 2 and a value
        // hash of 3 give 65. A null key or value throws NullPointerException here.
        return this.key.hashCode() * 31 + this.value.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof EntryNode) {
            EntryNode that = (EntryNode) other;
            // Keys and values are compared with equals, and only against another EntryNode.
            return this.key.equals(that.key) && this.value.equals(that.value);
        } else {
            return false;
        }
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final String toString() {
        return "Entry(key=" + this.key + ", value=" + this.value + ")";
    }
}
