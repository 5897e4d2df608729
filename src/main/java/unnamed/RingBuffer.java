/*
 * Reads big-endian numbers from a byte array, where each read takes bytes at position and moves it
 * forward. Reads do not check limit, so callers must keep them below it, and reading past the
 * array's end throws ArrayIndexOutOfBoundsException. setPosition and setLimit check their ranges,
 * and ensureCapacity grows the array.
 */
package unnamed;

import java.util.Arrays;

// A byte array read from a position up to a limit, big-endian.
public final class RingBuffer {
    public byte[] data;
    public int position;
    public int limit;

    public RingBuffer(int limit) {
        this(limit, new byte[limit]);
    }

    public RingBuffer(int limit, byte[] data) {
        this.data = data;
        // This constructor does not check limit against the array length, and position starts at
        // 0.
        this.limit = limit;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void setPosition(int position) {
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException("position=" + position + ", limit=" + limit);
        }
        this.position = position;
    }

    public void setLimit(int limit) {
        if (limit < 0 || limit > data.length) {
            throw new IllegalArgumentException("limit=" + limit + ", capacity=" + data.length);
        }
        this.limit = limit;
    }

    public void ensureCapacity(int capacity) {
        if (capacity > data.length) {
            // Copies into an array of exactly capacity, keeping the contents. The array never
            // shrinks.
            data = Arrays.copyOf(data, capacity);
        }
    }

    public void skipBytes(int count) {
        // A negative count is allowed as long as the result stays within 0..limit.
        setPosition(position + count);
    }

    public int readByte() {
        // The result is signed, so byte 0xFF gives -1.
        return data[position++];
    }

    public int readUnsignedByte() {
        return data[position++] & 0xff;
    }

    public int readUnsignedShort() {
        // Java evaluates the operands left to right, so the first byte is the high one. For
        // example, bytes 01 02 give 258.
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public int readUnsignedInt24() {
        return (readUnsignedByte() << 16) | (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public int readInt() {
        // A top byte of 0x80 or more gives a negative int.
        return (readUnsignedByte() << 24) | (readUnsignedByte() << 16) | (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public long readUnsignedInt() {
        return readInt() & 0xffffffffL;
    }

    // Reads the next four bytes as an unsigned 32-bit value (a FLAC frame header) and moves past them.
    public long peekLong() {
        return readUnsignedInt();
    }

    public int readUnsignedIntToInt() {
        int value = readInt();
        if (value < 0) {
            throw new IllegalStateException("Top bit not zero: " + value);
        }
        return value;
    }

    // Four bytes of seven bits each.
    public int readSynchSafeInt() {
        // Bit 7 of each byte is not masked and is assumed clear. For example, bytes 00 00 02 01
        // give 2<<7 | 1 = 257.
        return (readUnsignedByte() << 21) | (readUnsignedByte() << 14) | (readUnsignedByte() << 7) | readUnsignedByte();
    }

    // A number coded like a UTF-8 character (up to 7 bytes), as FLAC stores frame and sample numbers.
    public long readUtf8Long() {
        int length = 0;
        // The first byte is sign-extended, and either the mask below or a clear top bit removes
        // the extension.
        long value = data[position];
        for (int bit = 7; bit >= 0; bit--) {
            // The highest clear bit sets the length. Bit 7 means one byte, bit 6 (10xxxxxx) leaves
            // length 0 and throws, and a bit b below 6 means 7 - b bytes. A byte of 0xFF has no
            // clear bit and also throws.
            if ((value & (1 << bit)) == 0) {
                if (bit < 6) {
                    value &= (1 << bit) - 1;
                    length = 7 - bit;
                } else if (bit == 7) {
                    length = 1;
                }
                break;
            }
        }
        if (length == 0) {
            throw new NumberFormatException("Invalid UTF-8 sequence first byte: " + value);
        }
        for (int i = 1; i < length; i++) {
            int next = data[position + i];
            if ((next & 0xc0) != 0x80) {
                throw new NumberFormatException("Invalid UTF-8 sequence continuation byte: " + value);
            }
            // For example, bytes C3 A9: 0xC3 gives length 2 and value 3, and then 3<<6 | 0x29 =
            // 233.
            value = (value << 6) | (next & 0x3f);
        }
        // position moves only after every byte has been read and checked.
        position += length;
        return value;
    }
}
