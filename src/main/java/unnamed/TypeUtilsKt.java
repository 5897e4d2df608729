/*
 * Holds three helpers: an error check on types, an exception for an illegal character that shows
 * the character's code as four hex digits, and a reflective call into ZXing's Data Matrix
 * look-ahead. The look-ahead Method is looked up once and cached for later calls.
 */
package unnamed;

import com.google.zxing.datamatrix.encoder.HighLevelEncoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TypeUtilsKt {
    private static Method lookAheadTest;

    public static boolean isError(KotlinType type) {
        return type.isError();
    }

    public static void illegalCharacter(char c) {
        String hex = Integer.toHexString(c);
        // Pads the hex code to four digits, e.g. é (0xe9) gives 0x00e9; a char's hex form has at
        // most four digits, so the substring never goes negative.
        throw new IllegalArgumentException("Illegal character: " + c + " (0x" + "0000".substring(hex.length()) + hex + ')');
    }

    /** ZXing's Data Matrix look-ahead: the encodation mode to use from startPos on. */
    public static int lookAheadMode(CharSequence message, int startPos, int currentMode) {
        try {
            // The first call finds the declared method and opens access to it; later calls reuse
            // the cached Method.
            if (lookAheadTest == null) {
                Method method = HighLevelEncoder.class.getDeclaredMethod("lookAheadTest", CharSequence.class, int.class, int.class);
                method.setAccessible(true);
                lookAheadTest = method;
            }
            return (Integer) lookAheadTest.invoke(null, message, startPos, currentMode);
        } catch (InvocationTargetException e) {
            // An exception thrown by the look-ahead itself is rethrown as is when unchecked and
            // wrapped otherwise, so callers see the real cause.
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            // A missing method or denied access surfaces as IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
