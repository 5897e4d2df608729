/*
 * Creates a fresh, empty collection picked by an integer kind fixed at construction, serving as an
 * InstanceFactory; each construct call returns a new object.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

// Default implementations of the collection and map interfaces.
public final class DefaultCollectionFactory implements InstanceFactory {
    public final int kind;

    public DefaultCollectionFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Throws UnsupportedOperationException on every call and never returns normally.
     */
    public static void throwUnsupported() {
        throw new UnsupportedOperationException("Custom instance creators are not supported");
    }

    @Override
    public Object construct() {
        // Kinds 0 to 3 give maps, 4 a list, and 5 and 6 sets; any other value, negatives included,
        // falls through to ArrayDeque, so kind 9 yields a deque.
        switch (kind) {
            case 0:
                return new LinkedHashMap();
            case 1:
                return new TreeMap();
            case 2:
                return new ConcurrentHashMap();
            case 3:
                return new ConcurrentSkipListMap();
            case 4:
                return new ArrayList();
            case 5:
                return new LinkedHashSet();
            case 6:
                return new TreeSet();
            default:
                return new ArrayDeque();
        }
    }
}
