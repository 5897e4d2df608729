/*
 * A static factory that pairs a sequence with a mapping function in a MappedSequence.
 */
package unnamed;

import java.util.function.Function;

public final class SequenceUtils {
    private SequenceUtils() {
    }

    public static MappedSequence map(Iterable sequence, Function mapper) {
        return new MappedSequence(sequence, mapper);
    }
}
