package unnamed;

import java.util.Collection;
import java.util.Iterator;

// A lazy sequence over the elements of a collection.
public final class CollectionSequence implements Iterable {
    public final int kind;
    private final Collection source;

    public CollectionSequence(int kind, Collection source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        return source.iterator();
    }
}
