/*
 * Obtains sun.misc.Unsafe once, through its private theUnsafe field, when the class is
 * initialised. It exposes field-offset lookup plus object get and put; an offset from
 * objectFieldOffset is what getObject and putObject expect.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

// Reads and writes object fields by their raw offset.
public final class UnsafeAccess {
    private static final Unsafe UNSAFE = load();

    private UnsafeAccess() {
    }

    private static Unsafe load() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            // If the field cannot be reached, class initialisation fails.
            throw new IllegalStateException(e);
        }
    }

    public static long objectFieldOffset(Field field) {
        return UNSAFE.objectFieldOffset(field);
    }

    /**
     * Takes offset then target, the reverse of putObject and of the Unsafe call it makes.
     */
    public static Object getObject(long offset, Object target) {
        return UNSAFE.getObject(target, offset);
    }

    public static void putObject(Object target, long offset, Object value) {
        UNSAFE.putObject(target, offset, value);
    }
}
