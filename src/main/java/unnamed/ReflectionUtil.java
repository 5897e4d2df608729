/*
 * Formats a constructor as its declaring class's full name followed by its parameters' simple
 * names. For example, an ArrayList constructor taking an int gives java.util.ArrayList(int).
 */
package unnamed;

import java.lang.reflect.Constructor;

public final class ReflectionUtil {
    private ReflectionUtil() {
    }

    public static String describeConstructor(Constructor<?> constructor) {
        StringBuilder sb = new StringBuilder(constructor.getDeclaringClass().getName()).append('(');
        Class<?>[] types = constructor.getParameterTypes();
        for (int i = 0; i < types.length; i++) {
            // The separator comes before every parameter except the first, and a constructor with
            // no parameters gives Name().
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(types[i].getSimpleName());
        }
        return sb.append(')').toString();
    }
}
