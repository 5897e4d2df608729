/*
 * Treats null, empty and all-whitespace strings as blank, because allMatch is true for an empty
 * stream.
 */
package unnamed;

public final class TextChecks {
    public static boolean isBlank(String text) {
        return text == null || text.chars().allMatch(Character::isWhitespace);
    }
}
