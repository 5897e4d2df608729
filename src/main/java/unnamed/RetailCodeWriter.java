/*
 * Encodes retail barcodes with a writer chosen by kind. Any kind other than 0 or 1 gets the UPC-E
 * writer.
 */
package unnamed;

import com.google.zxing.Writer;

import java.util.EnumMap;

// Kind 0 EAN-13, 1 EAN-8, 2 UPC-E.
public final class RetailCodeWriter implements BarcodeWriter {
    public final int kind;

    public RetailCodeWriter(int kind) {
        this.kind = kind;
    }

    @Override
    public BitGrid encodeWithFormat(String contents, int format, EnumMap hints) {
        Writer writer;
        // A new writer is made on each call, and BitGrid.encode does the encoding with it.
        switch (kind) {
            case 0:
                writer = new com.google.zxing.oned.EAN13Writer();
                break;
            case 1:
                writer = new com.google.zxing.oned.EAN8Writer();
                break;
            default:
                writer = new com.google.zxing.oned.UPCEWriter();
                break;
        }
        return BitGrid.encode(writer, contents, format, hints);
    }
}
