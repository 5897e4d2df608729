/*
 * Encodes contents as a QR code by passing ZXing's QR writer, with the format and hints, to
 * BitGrid.encode.
 */
package unnamed;

import java.util.EnumMap;

// QR codes.
public final class SquareCodeWriter implements BarcodeWriter {
    public final int kind;

    public SquareCodeWriter(int kind) {
        this.kind = kind;
    }

    @Override
    public BitGrid encodeWithFormat(String contents, int format, EnumMap hints) {
        // A new writer is created on every call.
        return BitGrid.encode(new com.google.zxing.qrcode.QRCodeWriter(), contents, format, hints);
    }
}
