/*
 * Turns a reflective Type into its raw class through Gson's TypeToken, e.g. List<String> gives
 * List.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public final class TypeResolution {
    private TypeResolution() {
    }

    public static Class<?> toRawType(Type type) {
        return TypeToken.get(type).getRawType();
    }
}
