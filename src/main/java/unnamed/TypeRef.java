package unnamed;

import java.lang.reflect.Type;

// A type together with its raw class.
public final class TypeRef {
    public final Type type;
    public final Class rawType;

    public TypeRef(Type type) {
        this.type = type;
        this.rawType = TypeResolution.toRawType(type);
    }
}
