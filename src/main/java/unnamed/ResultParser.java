/*
 * Turns map text back into an Integer-to-Long HashMap. It gives null for blank input and for any
 * pair it cannot parse.
 */
package unnamed;

import java.util.HashMap;

public final class ResultParser {
    // Parses "{0=12, 1=34}" (the form HashMap.toString gives) into Integer keys and Long values.
    public static HashMap parseMap(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        String body = text.trim();
        // The braces are optional, and text without them is read as it stands.
        if (body.startsWith("{") && body.endsWith("}")) {
            body = body.substring(1, body.length() - 1);
        }
        HashMap<Integer, Long> map = new HashMap<>();
        try {
            for (String pair : body.split(",")) {
                // Empty pieces are skipped, so "{}" gives an empty map rather than null.
                if (pair.trim().isEmpty()) {
                    continue;
                }
                // A pair with no "=" gives eq = -1, and substring then throws. That error and a
                // NumberFormatException both end in null. A repeated key keeps its last value.
                int eq = pair.indexOf('=');
                map.put(Integer.valueOf(pair.substring(0, eq).trim()), Long.valueOf(pair.substring(eq + 1).trim()));
            }
        } catch (RuntimeException e) {
            return null;
        }
        return map;
    }
}
