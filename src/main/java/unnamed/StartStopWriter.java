/*
 * Encodes contents by passing a new ZXing Codabar writer, with the format and hints, to
 * BitGrid.encode.
 */
package unnamed;

import java.util.EnumMap;

// Codabar.
public final class StartStopWriter implements BarcodeWriter {
    public final int kind;

    public StartStopWriter(int kind) {
        this.kind = kind;
    }

    @Override
    public BitGrid encodeWithFormat(String contents, int format, EnumMap hints) {
        return BitGrid.encode(new com.google.zxing.oned.CodaBarWriter(), contents, format, hints);
    }
}
