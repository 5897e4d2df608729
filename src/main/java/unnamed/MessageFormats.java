/*
 * Joins prefix, number and suffix, so withNumber(3, "id", "x") gives "id3x".
 */
package unnamed;

public final class MessageFormats {
    private MessageFormats() {
    }

    public static String withNumber(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }
}
