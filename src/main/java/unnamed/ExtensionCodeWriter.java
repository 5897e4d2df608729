/*
 * Encodes contents through a new ZXing UPC-A writer on each call into a BitGrid; the kind field
 * doesn't affect the output.
 */
package unnamed;

import java.util.EnumMap;

// UPC-A.
public final class ExtensionCodeWriter implements BarcodeWriter {
    public final int kind;

    public ExtensionCodeWriter(int kind) {
        this.kind = kind;
    }

    @Override
    public BitGrid encodeWithFormat(String contents, int format, EnumMap hints) {
        return BitGrid.encode(new com.google.zxing.oned.UPCAWriter(), contents, format, hints);
    }
}
