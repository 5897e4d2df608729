/*
 * validateFrames walks the frame headers and restores the position afterwards, so a tag can be
 * checked before decodeFrame reads its frames one at a time. Each decodeFrame call leaves the
 * position at the start of the next frame or at the limit. For version 4, both methods undo
 * synchsafe sizes unless the caller says the size is a plain unsigned int. Before copying a body,
 * decoding strips the group and data-length prefixes and undoes unsynchronization in the backing
 * array itself.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** ID3 frame validation and decoding over a tag held in a RingBuffer. */
public final class Id3Frames {
    /** Removes 0x00 bytes that follow 0xFF in the next length bytes; returns the new length. */
    public static int removeUnsynchronization(int length, RingBuffer data) {
        byte[] bytes = data.data;
        int start = data.position;
        // The bound shrinks as length drops, and a shifted byte is not checked again at the same
        // index. For example, FF 00 41 with length 3 becomes FF 41 and returns 2.
        for (int i = start; i + 1 < start + length; i++) {
            if ((bytes[i] & 0xFF) == 0xFF && bytes[i + 1] == 0) {
                System.arraycopy(bytes, i + 2, bytes, i + 1, length - (i - start) - 2);
                length--;
            }
        }
        return length;
    }

    /** Checks that the frames fit the tag; the position is left where it was. */
    public static boolean validateFrames(RingBuffer data, int majorVersion, int frameHeaderSize, boolean unsignedIntFrameSize) {
        // Saved so that the finally block restores it on every return and on any exception thrown
        // by a read.
        int start = data.position;
        try {
            while (data.bytesLeft() >= frameHeaderSize) {
                int id;
                long frameSize;
                int flags;
                // Versions 3 and 4 use a four-byte id, a four-byte size and two flag bytes;
                // version 2 uses a three-byte id and size and has no flags.
                if (majorVersion >= 3) {
                    id = data.readInt();
                    // Masked into a long so that a size with its top bit set stays positive
                    // instead of turning negative.
                    frameSize = data.readInt() & 0xFFFFFFFFL;
                    flags = readUnsignedShort(data);
                } else {
                    id = data.readUnsignedInt24();
                    frameSize = data.readUnsignedInt24();
                    flags = 0;
                }
                // An all-zero header is padding, so the rest of the tag is accepted as valid.
                if (id == 0 && frameSize == 0 && flags == 0) {
                    return true;
                }
                if (majorVersion == 4 && !unsignedIntFrameSize) {
                    // A synchsafe size keeps bit 7 clear in each of its low three bytes, so a set
                    // bit there means the size cannot be synchsafe and validation fails.
                    if ((frameSize & 0x808080L) != 0) {
                        return false;
                    }
                    frameSize = synchSafe((int) frameSize);
                }
                // The flags for a group byte and a four-byte length prefix set a minimum frame
                // size; for example, version 4 flags 0x41 need at least 1 + 4 = 5 bytes.
                int minimumSize = 0;
                if (majorVersion == 4) {
                    minimumSize = ((flags & 0x40) != 0 ? 1 : 0) + ((flags & 0x01) != 0 ? 4 : 0);
                } else if (majorVersion == 3) {
                    minimumSize = ((flags & 0x20) != 0 ? 1 : 0) + ((flags & 0x80) != 0 ? 4 : 0);
                }
                // A frame larger than the bytes left in the tag fails validation.
                if (frameSize < minimumSize || data.bytesLeft() < frameSize) {
                    return false;
                }
                data.skipBytes((int) frameSize);
            }
            return true;
        } finally {
            data.setPosition(start);
        }
    }

    /** Decodes the frame at the position and moves past it; null for padding and skipped frames. */
    public static Id3Frame decodeFrame(int majorVersion, RingBuffer data, boolean unsignedIntFrameSize, FramePredicate predicate) {
        // Version 2 ids have only three bytes, so id3 stays 0 for them.
        int id0 = data.readUnsignedByte();
        int id1 = data.readUnsignedByte();
        int id2 = data.readUnsignedByte();
        int id3 = majorVersion >= 3 ? data.readUnsignedByte() : 0;
        int frameSize;
        if (majorVersion == 4) {
            frameSize = data.readUnsignedIntToInt();
            if (!unsignedIntFrameSize) {
                // synchSafe keeps seven bits from each byte, so the size bytes 00 00 02 01 give
                // 2*128 + 1 = 257.
                frameSize = synchSafe(frameSize);
            }
        } else if (majorVersion == 3) {
            frameSize = data.readUnsignedIntToInt();
        } else {
            frameSize = data.readUnsignedInt24();
        }
        int flags = majorVersion >= 3 ? readUnsignedShort(data) : 0;
        // An all-zero header marks padding, so decoding jumps to the limit, and later calls have
        // nothing left to read.
        if (id0 == 0 && id1 == 0 && id2 == 0 && id3 == 0 && frameSize == 0 && flags == 0) {
            data.setPosition(data.limit);
            return null;
        }
        int next = data.position + frameSize;
        // A frame that would run past the tag's limit ends decoding of the whole tag instead of
        // reading beyond it.
        if (next > data.limit) {
            Logger.warn("Id3Decoder", "Frame size exceeds remaining tag data");
            data.setPosition(data.limit);
            return null;
        }
        // A frame the predicate rejects is skipped whole, before its flags are looked at.
        if (predicate != null && !predicate.evaluate(majorVersion, id0, id1, id2, id3)) {
            data.setPosition(next);
            return null;
        }
        boolean compressed = false;
        boolean encrypted = false;
        boolean unsynchronized = false;
        boolean hasDataLength = false;
        boolean hasGroup = false;
        // Versions 3 and 4 put the same features on different flag bits, and version 2 has no
        // flags. In version 3, a compressed frame also carries a four-byte length.
        if (majorVersion == 3) {
            compressed = (flags & 0x80) != 0;
            encrypted = (flags & 0x40) != 0;
            hasGroup = (flags & 0x20) != 0;
            hasDataLength = compressed;
        } else if (majorVersion == 4) {
            hasGroup = (flags & 0x40) != 0;
            compressed = (flags & 0x08) != 0;
            encrypted = (flags & 0x04) != 0;
            unsynchronized = (flags & 0x02) != 0;
            hasDataLength = (flags & 0x01) != 0;
        }
        // Bodies are never inflated or decrypted, so these frames are skipped and return null.
        if (compressed || encrypted) {
            Logger.warn("Id3Decoder", "Skipping unsupported compressed or encrypted frame");
            data.setPosition(next);
            return null;
        }
        // frameSize shrinks with each prefix that is skipped, so the copy below starts at the
        // payload and ends where the frame ends.
        if (hasGroup) {
            frameSize--;
            data.skipBytes(1);
        }
        if (hasDataLength) {
            frameSize -= 4;
            data.skipBytes(4);
        }
        // Unsynchronization is undone in the buffer and only frameSize shrinks; next still points
        // at the frame's original end, so the leftover bytes are never read.
        if (unsynchronized) {
            frameSize = removeUnsynchronization(frameSize, data);
        }
        try {
            // %c turns each id byte into a character; for example, 84, 73, 84, 50 gives TIT2.
            String id = majorVersion == 2
                    ? String.format("%c%c%c", id0, id1, id2)
                    : String.format("%c%c%c%c", id0, id1, id2, id3);
            byte[] body = Arrays.copyOfRange(data.data, data.position, data.position + frameSize);
            // The first byte of a text frame selects its encoding. The rest is split at
            // terminators, with two-byte terminators used for the two UTF-16 encodings.
            if (id0 == 'T' && frameSize > 0) {
                Charset charset = charset(body[0]);
                List<String> parts = splitText(body, 1, charset, body[0] == 1 || body[0] == 2);
                // For user-defined text (TXX in version 2, TXXX in later versions), the first part
                // becomes the description and the rest stay as values, and the frame is named TXXX
                // in every case.
                if (id1 == 'X' && id2 == 'X' && (majorVersion == 2 || id3 == 'X')) {
                    String description = parts.isEmpty() ? "" : parts.remove(0);
                    return new Id3Frame("TXXX", description, parts, body);
                }
                return new Id3Frame(id, null, parts, body);
            }
            return new Id3Frame(id, null, null, body);
        } finally {
            // Runs even when decoding throws, so the next call starts at the following frame.
            data.setPosition(next);
        }
    }

    private static int readUnsignedShort(RingBuffer data) {
        // Big-endian: the first byte read is the high byte.
        return (data.readUnsignedByte() << 8) | data.readUnsignedByte();
    }

    private static int synchSafe(int size) {
        return (size & 0xFF) | (((size >> 8) & 0xFF) << 7) | (((size >> 16) & 0xFF) << 14) | (((size >> 24) & 0xFF) << 21);
    }

    /**
     * Encoding 0 and any other unlisted value, including a negative byte, fall back to ISO-8859-1.
     */
    private static Charset charset(int encoding) {
        switch (encoding) {
            case 1:
                return StandardCharsets.UTF_16;
            case 2:
                return StandardCharsets.UTF_16BE;
            case 3:
                return StandardCharsets.UTF_8;
            default:
                return StandardCharsets.ISO_8859_1;
        }
    }

    /** Splits text at its terminators (two zero bytes for UTF-16); a trailing empty part is dropped. */
    private static List<String> splitText(byte[] body, int from, Charset charset, boolean wide) {
        List<String> parts = new ArrayList<>();
        int step = wide ? 2 : 1;
        int start = from;
        // Wide text is scanned in byte pairs starting at from, so a zero pair that straddles a
        // pair boundary is not a terminator. For example, ISO text a\0b gives [a, b], while a\0
        // gives only [a].
        for (int i = from; i + step <= body.length; i += step) {
            if (body[i] == 0 && (!wide || body[i + 1] == 0)) {
                parts.add(new String(body, start, i - start, charset));
                start = i + step;
            }
        }
        if (start < body.length) {
            parts.add(new String(body, start, body.length - start, charset));
        }
        return parts;
    }
}
