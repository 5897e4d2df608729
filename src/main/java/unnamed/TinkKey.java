/*
 * Wraps a Tink Key object as a CryptoKey; the wrapped key is fixed at construction.
 */
package unnamed;

import com.google.crypto.tink.Key;

public final class TinkKey extends CryptoKey {
    public final Key key;

    public TinkKey(Key key) {
        this.key = key;
    }
}
