/*
 * describe forwards to ReflectionUtil, and troubleshootingNote returns an extra line only for
 * inaccessible-object failures.
 */
package unnamed;

import java.lang.reflect.Constructor;

public final class ReflectionHelper {
    private ReflectionHelper() {
    }

    public static String describe(Constructor<?> constructor) {
        return ReflectionUtil.describeConstructor(constructor);
    }

    public static String troubleshootingNote(Exception e) {
        // The class is matched by name, so the code never references it directly. Any other
        // exception gives an empty string, which callers can append as it is.
        if (e.getClass().getName().equals("java.lang.reflect.InaccessibleObjectException")) {
            return "\nSee https://github.com/google/gson/blob/main/Troubleshooting.md#reflection-inaccessible";
        }
        return "";
    }
}
