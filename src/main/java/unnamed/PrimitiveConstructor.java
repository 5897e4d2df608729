/*
 * Makes a primitive from a key only after checking the key's class, and casts the creator's result
 * to the primitive class.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class PrimitiveConstructor implements PrimitiveFactory {
    public final Class<?> keyClass;
    public final Class<?> primitiveClass;
    public final PrimitiveCreatorFunction creator;

    public PrimitiveConstructor(Class<?> keyClass, Class<?> primitiveClass, PrimitiveCreatorFunction creator) {
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
        this.creator = creator;
    }

    @Override
    public Object createPrimitive(ReflectionUtils source) throws GeneralSecurityException {
        // A null source also fails this check, and then getClass throws NullPointerException while
        // the message is built.
        if (!keyClass.isInstance(source)) {
            throw new GeneralSecurityException("Cannot create a primitive from " + source.getClass().getName());
        }
        return primitiveClass.cast(creator.create(source));
    }
}
