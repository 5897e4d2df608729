/*
 * A list backed by an ArrayList that can be frozen. Reads always work, while set, add and remove
 * check the mutable flag first and throw UnsupportedOperationException once it is false.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ModifiableList<E> extends AbstractList<E> implements ProtoArrayList<E> {
    public boolean mutable = true;
    private final List<E> items;

    public ModifiableList(int capacity) {
        items = new ArrayList<>(capacity);
    }

    public void makeImmutable() {
        mutable = false;
    }

    @Override
    public ModifiableList<E> mutableCopyWithCapacity(int capacity) {
        // The capacity must cover the current items, so 5 items with capacity 3 throws. The copy
        // starts mutable whatever the state of this list.
        if (capacity < items.size()) {
            throw new IllegalArgumentException();
        }
        ModifiableList<E> copy = new ModifiableList<>(capacity);
        copy.items.addAll(items);
        return copy;
    }

    private void ensureIsMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public E set(int index, E element) {
        ensureIsMutable();
        return items.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        ensureIsMutable();
        items.add(index, element);
        // Only structural edits change modCount, which lets AbstractList's iterators fail fast;
        // set leaves it alone.
        modCount++;
    }

    @Override
    public E remove(int index) {
        ensureIsMutable();
        modCount++;
        return items.remove(index);
    }
}
