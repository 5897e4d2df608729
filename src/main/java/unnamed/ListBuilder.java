package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class ListBuilder {
    private ListBuilder() {
    }

    @SafeVarargs
    public static <T> ArrayList<T> toArrayList(T... elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }
}
