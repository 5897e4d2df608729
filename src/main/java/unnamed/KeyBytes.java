/*
 * An immutable byte sequence: copyOf copies the input and toByteArray copies again on each read,
 * so callers never share the internal array.
 */
package unnamed;

import java.util.Arrays;

public final class KeyBytes {
    private final byte[] data;

    private KeyBytes(byte[] data) {
        this.data = data;
    }

    public static KeyBytes copyOf(byte[] data) {
        return new KeyBytes(Arrays.copyOf(data, data.length));
    }

    public int size() {
        return data.length;
    }

    public byte[] toByteArray() {
        return Arrays.copyOf(data, data.length);
    }
}
