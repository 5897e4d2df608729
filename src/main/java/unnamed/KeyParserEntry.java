/*
 * Pairs a key string with a KeyParser; both are fixed at construction.
 */
package unnamed;

public final class KeyParserEntry {
    public final String key;
    public final KeyParser parser;

    public KeyParserEntry(String key, KeyParser parser) {
        this.key = key;
        this.parser = parser;
    }
}
