package unnamed;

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
        return list.size() == 1 ? list.get(0) : null;
    }

    public static List<Object> listOf(Object... elements) {
        return Arrays.asList(elements);
    }
}
