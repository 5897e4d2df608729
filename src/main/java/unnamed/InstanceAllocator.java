/*
 * Creates an object of a concrete class without running any constructor, by calling
 * sun.misc.Unsafe through reflection, so every field keeps its zero default. Interfaces and
 * abstract classes are refused with UnsupportedOperationException. Any reflection failure is
 * passed on to the caller as a checked exception.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class InstanceAllocator {
    public static final InstanceAllocator DEFAULT = new InstanceAllocator();

    public Object allocate(Class<?> type) throws Exception {
        int modifiers = type.getModifiers();
        if (type.isInterface() || java.lang.reflect.Modifier.isAbstract(modifiers)) {
            throw new UnsupportedOperationException("Cannot allocate " + type.getName());
        }
        Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
        Field field = unsafeClass.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        Method allocateInstance = unsafeClass.getMethod("allocateInstance", Class.class);
        return allocateInstance.invoke(field.get(null), type);
    }
}
