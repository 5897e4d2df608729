/*
 * Wraps a protobuf ByteString; copyFrom copies a byte array into a new wrapper, and size and
 * toByteArray delegate to the wrapped string.
 */
package unnamed;

import com.google.protobuf.ByteString;

public final class ByteSequence {
    public final ByteString bytes;

    public ByteSequence(ByteString bytes) {
        this.bytes = bytes;
    }

    public static ByteSequence copyFrom(byte[] data) {
        return new ByteSequence(ByteString.copyFrom(data));
    }

    public int size() {
        return bytes.size();
    }

    public byte[] toByteArray() {
        return bytes.toByteArray();
    }
}
