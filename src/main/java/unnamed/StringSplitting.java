package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class StringSplitting {
    private StringSplitting() {
    }

    /**
     * Splits at every occurrence of the first delimiter, keeping empty parts. limit 0 means no
     * limit; otherwise at most limit parts. The mask tells which of ignoreCase/limit took defaults.
     */
    public static List<String> split(CharSequence text, String[] delimiters, int limit, int defaultsMask) {
        String input = text.toString();
        String delimiter = delimiters[0];
        List<String> parts = new ArrayList<>();
        if (delimiter.isEmpty()) {
            parts.add(input);
            return parts;
        }
        int start = 0;
        int index;
        while ((index = input.indexOf(delimiter, start)) >= 0 && (limit == 0 || parts.size() < limit - 1)) {
            parts.add(input.substring(start, index));
            start = index + delimiter.length();
        }
        parts.add(input.substring(start));
        return parts;
    }
}
