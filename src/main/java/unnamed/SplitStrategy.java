/*
 * Declares one factory that makes an iterator over a text for a given separator.
 */
package unnamed;

import java.util.Iterator;

public interface SplitStrategy {
    Iterator createMatchIterator(Separator separator, CharSequence charSequence);
}
