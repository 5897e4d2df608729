/*
 * Iteration is handed to the source. Every iterator call opens a fresh source iterator, and
 * results are never cached, so iterating twice applies the mapper twice.
 */
package unnamed;

import java.util.Iterator;
import java.util.function.Function;

// A lazy sequence applying a mapper to each element of its source.
public final class MappedSequence implements Iterable {
    private final Iterable source;
    private final Function mapper;

    public MappedSequence(Iterable source, Function mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public Iterator iterator() {
        Iterator it = source.iterator();
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public Object next() {
                // The mapper runs here, once per next call; hasNext alone never invokes it.
                return mapper.apply(it.next());
            }
        };
    }
}
