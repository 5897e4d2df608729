/*
 * Appends a prefix and a number to the caller's builder, changing that builder, and logs the
 * result as a warning.
 */
package unnamed;

public final class StringLogger {
    public static void warn(StringBuilder builder, String prefix, int value, String tag) {
        Logger.warn(tag, builder.append(prefix).append(value).toString());
    }
}
