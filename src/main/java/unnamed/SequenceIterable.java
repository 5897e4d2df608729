/*
 * Presents a wrapped Iterable as its own, carrying an integer kind alongside it.
 */
package unnamed;

import java.util.Iterator;

// A sequence seen as an Iterable.
public final class SequenceIterable implements Iterable {
    public final int kind;
    private final Iterable sequence;

    public SequenceIterable(int kind, Iterable sequence) {
        this.kind = kind;
        this.sequence = sequence;
    }

    @Override
    public Iterator iterator() {
        // Each call asks the wrapped sequence for a new iterator.
        return sequence.iterator();
    }
}
