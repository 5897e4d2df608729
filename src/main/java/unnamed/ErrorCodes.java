package unnamed;

import com.google.zxing.BarcodeFormat;

// Enum values travel as ordinal + 1 (0 stands for null); toIndex and toName map them back.
public final class ErrorCodes {
    private ErrorCodes() {
    }

    // ProtoMessage2's options count from NEW_MUTABLE_INSTANCE (1), the lite runtime's method 3.
    public static int ordinalOf(int value) {
        return value + 2;
    }

    public static int toIndex(int format) {
        return format - 1;
    }

    public static String toName(int format) {
        return format == 0 ? "null" : format > BarcodeFormat.values().length ? String.valueOf(format) : BarcodeFormat.values()[format - 1].name();
    }
}
