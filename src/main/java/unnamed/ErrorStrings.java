/*
 * Appends each part in order, then returns the builder's whole contents, including any earlier
 * text.
 */
package unnamed;

public final class ErrorStrings {
    public static String appendAll(StringBuilder sb, String... parts) {
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
