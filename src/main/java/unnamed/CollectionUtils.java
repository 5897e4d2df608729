package unnamed;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int sizeOrDefault(Iterable iterable) {
        return IterableOps.sizeOrDefault(iterable);
    }
}
