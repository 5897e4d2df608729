/*
 * Picks a ZXing writer from the kind given at construction and encodes through BitGrid.encode.
 */
package unnamed;

import com.google.zxing.Writer;

import java.util.EnumMap;

// Kind 11 Data Matrix, else PDF417.
public final class StackedCodeWriter implements BarcodeWriter {
    public final int kind;

    public StackedCodeWriter(int kind) {
        this.kind = kind;
    }

    @Override
    public BitGrid encodeWithFormat(String contents, int format, EnumMap hints) {
        Writer writer;
        // kind never changes after construction, so each instance always uses the same writer. For
        // example, kind 3 falls to default and gets PDF417.
        switch (kind) {
            case 11:
                writer = new com.google.zxing.datamatrix.DataMatrixWriter();
                break;
            default:
                writer = new com.google.zxing.pdf417.PDF417Writer();
                break;
        }
        return BitGrid.encode(writer, contents, format, hints);
    }
}
