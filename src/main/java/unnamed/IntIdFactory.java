package unnamed;

public final class IntIdFactory {
    /** Hash table capacity that holds expectedSize entries without a resize. */
    public static int create(int expectedSize) {
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        return expectedSize < 1 << 30 ? (int) (expectedSize / 0.75f + 1.0f) : Integer.MAX_VALUE;
    }
}
