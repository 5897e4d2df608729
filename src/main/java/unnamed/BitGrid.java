package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;

// An encoded barcode: a grid of dark (true) and light modules.
public final class BitGrid {
    public final BitMatrix matrix;

    public BitGrid(BitMatrix matrix) {
        this.matrix = matrix;
    }

    public int getWidth() {
        return matrix.getWidth();
    }

    public int getHeight() {
        return matrix.getHeight();
    }

    public boolean get(int x, int y) {
        return matrix.get(x, y);
    }

    // Encodes at the writer's smallest size; `format` is the format's ordinal + 1.
    public static BitGrid encode(Writer writer, String contents, int format, EnumMap hints) {
        try {
            BarcodeFormat barcodeFormat = BarcodeFormat.values()[ErrorCodes.toIndex(format)];
            return new BitGrid(writer.encode(contents, barcodeFormat, 0, 0, (EnumMap<EncodeHintType, ?>) hints));
        } catch (WriterException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }
}
