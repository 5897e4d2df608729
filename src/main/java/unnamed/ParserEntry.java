/*
 * Pairs a string key with an untyped parser object, stored as given.
 */
package unnamed;

public final class ParserEntry {
    public final String key;
    public final Object parser;

    public ParserEntry(String key, Object parser) {
        this.key = key;
        this.parser = parser;
    }
}
