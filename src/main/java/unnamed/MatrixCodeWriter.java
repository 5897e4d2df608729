/*
 * Encoding is handed to BitGrid.encode with a new ZXing AztecWriter on each call, and the
 * contents, format and hints pass through unchanged.
 */
package unnamed;

import java.util.EnumMap;

// Aztec codes.
public final class MatrixCodeWriter implements BarcodeWriter {
    public final int kind;

    public MatrixCodeWriter(int kind) {
        this.kind = kind;
    }

    @Override
    public BitGrid encodeWithFormat(String contents, int format, EnumMap hints) {
        return BitGrid.encode(new com.google.zxing.aztec.AztecWriter(), contents, format, hints);
    }
}
