package unnamed;

import android.os.Bundle;

import java.util.Date;

public final class Utility {
    private Utility() {
    }

    /**
     * Reads a count of seconds (a Long, or a String of digits) and adds it to dateBase. 0 means
     * never expires. A missing or unreadable value gives dateBase itself.
     */
    public static Date getDate(Bundle bundle, String key, Date dateBase) {
        Object value = bundle.get(key);
        long seconds;
        if (value instanceof Long || value instanceof Integer) {
            seconds = ((Number) value).longValue();
        } else if (value instanceof String) {
            try {
                seconds = Long.parseLong((String) value);
            } catch (NumberFormatException e) {
                return dateBase;
            }
        } else {
            return dateBase;
        }
        if (seconds == 0L) {
            return new Date(Long.MAX_VALUE);
        }
        return new Date(dateBase.getTime() + seconds * 1000L);
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
