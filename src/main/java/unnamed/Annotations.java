/*
 * Wraps a list of annotations. EMPTY is a shared instance over an immutable empty list, so isEmpty
 * on it is always true.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public class Annotations {
    public static final Annotations EMPTY = new Annotations(Collections.emptyList());

    public final List<Object> items;

    public Annotations(List<Object> items) {
        this.items = items;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }
}
