package unnamed;

public final class ArrayLookups {
    public static boolean contains(Object value, Object[] array) {
        for (Object item : array) {
            if (value == null ? item == null : value.equals(item)) {
                return true;
            }
        }
        return false;
    }
}
