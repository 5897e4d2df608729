package unnamed;

import com.google.crypto.tink.Key;

/** A key parsed from its serialization. */
public final class ParsedKey {
    public final Key key;

    public ParsedKey(Key key) {
        this.key = key;
    }
}
