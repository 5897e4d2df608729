/*
 * Map.Entry view of one key of a CompactArrayMap, caching the key and the slot where it was last
 * found. When the map has a delegate Map, reads and writes go straight to it; otherwise
 * refreshIndex re-finds the slot before the value array is touched, so the entry stays usable
 * after the map shifts its entries.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

public final class ArrayMapEntry implements Map.Entry {
	public final Object key;
	/**
	 * Last known slot of key in the owner's arrays, or -1 after indexOf failed to find it; may go
	 * stale as the map changes.
	 */
	public int index;
	public final CompactArrayMap owner;

	public ArrayMapEntry(CompactArrayMap map, int i) {
		Objects.requireNonNull(map);
		this.owner = map;
		this.key = map.keyArray()[i];
		this.index = i;
	}

	// Re-resolves the key's slot, since the map may have moved it.
	public final void refreshIndex() {
		int newIndex;
		int i = this.index;
		Object k = this.key;
		CompactArrayMap map = this.owner;
		// Reuses the cached slot only when it is in range and still holds an equal key; otherwise
		// a full indexOf lookup runs.
		if (i == -1 || i >= map.size() || !Objects.equals(k, map.keyArray()[this.index])) {
			newIndex = map.indexOf(k);
		} else {
			newIndex = this.index;
		}
		this.index = newIndex;
	}

	@Override
	public final boolean equals(Object other) {
		if (other instanceof Map.Entry) {
			Map.Entry entry = (Map.Entry) other;
			if (Objects.equals(getKey(), entry.getKey()) && Objects.equals(getValue(), entry.getValue())) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final Object getKey() {
		return this.key;
	}

	@Override
	public final Object getValue() {
		CompactArrayMap map = this.owner;
		Map delegate = map.delegateOrNull();
		if (delegate != null) {
			return delegate.get(this.key);
		}
		refreshIndex();
		int i = this.index;
		// -1 means the key is no longer in the map, so the value reads as null.
		if (i == -1) {
			return null;
		}
		return map.valueArray()[i];
	}

	@Override
	public final int hashCode() {
		Object key = getKey();
		Object value = getValue();
		return (key == null ? 0 : key.hashCode()) ^ (value != null ? value.hashCode() : 0);
	}

	@Override
	public final Object setValue(Object value) {
		CompactArrayMap map = this.owner;
		Map delegate = map.delegateOrNull();
		Object k = this.key;
		if (delegate != null) {
			return delegate.put(k, value);
		}
		refreshIndex();
		int i = this.index;
		if (i != -1) {
			Object[] values = map.valueArray();
			Object old = values[this.index];
			values[this.index] = value;
			return old;
		}
		// The key was removed from the map, so it is put back and no old value is reported.
		map.put(k, value);
		return null;
	}

	@Override
	public final String toString() {
		String keyText = String.valueOf(getKey());
		String valueText = String.valueOf(getValue());
		StringBuilder sb = new StringBuilder(valueText.length() + keyText.length() + 1);
		return ErrorStrings.appendAll(sb, keyText, "=", valueText);
	}
}
