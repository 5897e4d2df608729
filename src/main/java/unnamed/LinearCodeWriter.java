/*
 * Encodes text as a one-dimensional barcode. A ZXing writer is chosen by kind, then the writer,
 * contents, format and hints are passed to BitGrid.encode.
 */
package unnamed;

import com.google.zxing.Writer;

import java.util.EnumMap;

// Kind 0 ITF, 1 Code 128, 2 Code 39, 3 Code 93.
public final class LinearCodeWriter implements BarcodeWriter {
    public final int kind;

    public LinearCodeWriter(int kind) {
        this.kind = kind;
    }

    @Override
    public BitGrid encodeWithFormat(String contents, int format, EnumMap hints) {
        Writer writer;
        // A new writer is created on each call. Any kind other than 0, 1 or 2, including negative
        // ones, falls to the default case; for example, kind 7 encodes as Code 93.
        switch (kind) {
            case 0:
                writer = new com.google.zxing.oned.ITFWriter();
                break;
            case 1:
                writer = new com.google.zxing.oned.Code128Writer();
                break;
            case 2:
                writer = new com.google.zxing.oned.Code39Writer();
                break;
            default:
                writer = new com.google.zxing.oned.Code93Writer();
                break;
        }
        return BitGrid.encode(writer, contents, format, hints);
    }
}
