package unnamed;

import java.util.Collections;
import java.util.List;

public final class SingletonListHelper {
    private SingletonListHelper() {
    }

    public static List<Object> of(Object value) {
        return Collections.singletonList(value);
    }
}
