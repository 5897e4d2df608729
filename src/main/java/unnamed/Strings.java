/*
 * Appends two name and value pairs to the given builder and returns its whole text, including
 * anything it already held.
 */
package unnamed;

public final class Strings {
    public static String join(StringBuilder builder, String name1, int value1, String name2, int value2) {
        return builder.append(name1).append(value1).append(name2).append(value2).toString();
    }
}
