/*
 * Always throws NoSuchElementException with no message and never returns.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class IteratorFailures {
    public static void noSuchElement() {
        throw new NoSuchElementException();
    }
}
