/*
 * Holds one value parameter of a callable: its position, name and type, whether it has a default,
 * its crossinline and noinline flags, an optional vararg element type, and a source object of any
 * type.
 */
package unnamed;

// A value parameter of a callable.
public final class ValueParamImpl implements ParameterDecl {
    public final CallableDecl containingDeclaration;
    public final ValueParamImpl original;
    public final int index;
    public final ElementGroup annotations;
    public final Name name;
    public final boolean hasDefault;
    public final boolean isCrossinline;
    public final boolean isNoinline;
    public final KotlinType varargElementType;
    private final KotlinType type;
    /**
     * Kept as passed and handed back unchanged by source().
     */
    private final Object source;

    public ValueParamImpl(CallableDecl containingDeclaration, ValueParamImpl original, int index, ElementGroup annotations, Name name,
            KotlinType type, boolean hasDefault, boolean isCrossinline, boolean isNoinline, KotlinType varargElementType, Object source) {
        this.containingDeclaration = containingDeclaration;
        // With no original passed, the parameter becomes its own original, so original is never
        // null once built.
        this.original = original == null ? this : original;
        this.index = index;
        this.annotations = annotations;
        this.name = name;
        this.type = type;
        this.hasDefault = hasDefault;
        this.isCrossinline = isCrossinline;
        this.isNoinline = isNoinline;
        this.varargElementType = varargElementType;
        this.source = source;
    }

    @Override
    public KotlinType getType() {
        return type;
    }

    public Object source() {
        return source;
    }
}
