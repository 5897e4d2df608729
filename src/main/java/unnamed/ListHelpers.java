/*
 * Small list helpers. first throws on an empty list, singleOrNull returns the element only for a
 * list of exactly one, listOf wraps varargs in a fixed-size list, and wrapError builds a
 * three-element error reply.
 */
package unnamed;

import android.util.Log;

import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

public final class ListHelpers {
    private ListHelpers() {
    }

    public static <T> T first(List<T> list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    public static <T> T singleOrNull(List<T> list) {
        // Returns null both for an empty list and for a list of two or more elements.
        return list.size() == 1 ? list.get(0) : null;
    }

    public static List<Object> listOf(Object... elements) {
        // Arrays.asList is backed by the array, so set works while add and remove throw
        // UnsupportedOperationException.
        return Arrays.asList(elements);
    }

    // A pigeon error reply: [simple class name, toString, cause and stack trace].
    public static List<Object> wrapError(Throwable exception) {
        return listOf(exception.getClass().getSimpleName(), exception.toString(),
                "Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
    }
}
