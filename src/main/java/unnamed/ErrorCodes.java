package unnamed;

import com.google.zxing.BarcodeFormat;

// Enum values travel as ordinal + 1 (0 stands for null); these map them back.
public final class ErrorCodes {
    private ErrorCodes() {
    }

    public static int ordinalOf(int value) {
        return value - 1;
    }

    public static int toIndex(int format) {
        return format - 1;
    }

    public static String toName(int format) {
        return BarcodeFormat.values()[format - 1].name();
    }
}
