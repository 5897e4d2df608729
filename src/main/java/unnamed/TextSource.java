/*
 * Abstract base that pairs a piece of text with a name; both fields are fixed at construction.
 */
package unnamed;

public abstract class TextSource {
    public final CharSequence text;
    public final String name;

    public TextSource(CharSequence text, String name) {
        this.text = text;
        this.name = name;
    }
}
