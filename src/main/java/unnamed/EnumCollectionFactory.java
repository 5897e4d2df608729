/*
 * Builds an empty enum-keyed set or map for a generic type, taking the enum class from the type's
 * first type argument.
 */
package unnamed;

import com.google.gson.JsonIOException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;

// Kind 0 makes an EnumSet, kind 1 an EnumMap, of the enum named by the type's argument.
public final class EnumCollectionFactory implements InstanceFactory {
    public final int kind;
    public final Type type;

    public EnumCollectionFactory(int kind, Type type) {
        this.kind = kind;
        this.type = type;
    }

    @Override
    public Object construct() {
        String name = kind == 0 ? "EnumSet" : "EnumMap";
        // A raw type, or an argument that isn't a Class, such as a wildcard or type variable,
        // falls through to the error; any nonzero kind means EnumMap.
        if (type instanceof ParameterizedType) {
            Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (argument instanceof Class) {
                return kind == 0 ? EnumSet.noneOf((Class) argument) : new EnumMap((Class) argument);
            }
        }
        throw new JsonIOException("Invalid " + name + " type: " + type);
    }
}
