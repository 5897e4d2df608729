/*
 * Returns the slice of text between one separator match and the next, and finally the tail after
 * the last match.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;

// The pieces of a text between the matches of a separator, empty pieces included.
public final class SplitIterator implements Iterator<String> {
    private final CharSequence text;
    private final Matcher matcher;
    private int start;
    private boolean done;

    public SplitIterator(Separator separator, CharSequence text) {
        this.text = text;
        this.matcher = separator.pattern.matcher(text);
    }

    @Override
    public boolean hasNext() {
        return !done;
    }

    @Override
    public String next() {
        if (done) {
            throw new NoSuchElementException();
        }
        while (matcher.find()) {
            // Only an empty match at the very start is skipped; otherwise it would produce a
            // leading empty piece.
            if (matcher.end() == 0 && matcher.start() == 0) {
                continue;
            }
            String piece = text.subSequence(start, matcher.start()).toString();
            start = matcher.end();
            return piece;
        }
        done = true;
        // The tail is returned even when it is empty. So "a," split on a comma gives "a" then "",
        // and empty text gives one empty piece.
        return text.subSequence(start, text.length()).toString();
    }
}
