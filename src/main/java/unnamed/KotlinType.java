/*
 * An abstract type made of a constructor, arguments, nullability and annotations. The member scope
 * and the error check both delegate to the constructor, and typeConstructor is an alias for
 * getConstructor.
 */
package unnamed;

import java.util.List;

public abstract class KotlinType implements KotlinTypeMarker {
    public abstract TypeConstructor getConstructor();

    public TypeConstructor typeConstructor() {
        return getConstructor();
    }

    public abstract List<TypeProjection> getArguments();

    public abstract boolean isMarkedNullable();

    public abstract Annotations getAnnotations();

    public abstract TypeDescriptor unwrap();

    public MemberScope getMemberScope() {
        return getConstructor().getMemberScope();
    }

    public boolean isError() {
        return getConstructor().isError();
    }
}
