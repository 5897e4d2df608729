/*
 * Encodes text in a numbered barcode format, with hints, into a BitGrid.
 */
package unnamed;

import java.util.EnumMap;

public interface BarcodeWriter {
    BitGrid encodeWithFormat(String contents, int format, EnumMap hints);
}
