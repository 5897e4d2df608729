package unnamed;

import java.util.Collections;
import java.util.List;

// The reflection access filters registered for instance creation; none are registered here.
public final class AccessFilters {
    public static final List<Object> filters = Collections.emptyList();

    private AccessFilters() {
    }

    public static void check() {
        if (!filters.isEmpty()) {
            throw new IllegalStateException("Reflection access filters are not supported: " + filters);
        }
    }
}
