package unnamed;

import java.util.Collections;

/** The built-in Any and Nothing types the type checks widen and narrow to. */
public final class BuiltInsAccess {
    private static final BuiltInsAccess INSTANCE = new BuiltInsAccess();

    private final SimpleType anyType = builtIn(BuiltInTypes.fqNames.any);
    private final SimpleType nothingType = builtIn(BuiltInTypes.fqNames.nothing);

    public static BuiltInsAccess getBuiltIns(TypeParameter typeParameter) {
        return INSTANCE;
    }

    public SimpleType getAnyType() {
        return anyType;
    }

    public SimpleType getNullableAnyType() {
        return anyType.makeNullableAsSpecified(true);
    }

    public SimpleType getNothingType() {
        return nothingType;
    }

    private static SimpleType builtIn(Name fqName) {
        ClassDescriptor descriptor = new ClassDescriptor() {
            public Name getFqName() {
                return fqName;
            }

            public boolean isInline() {
                return false;
            }

            public ClassDeclaration getDeclaration() {
                return null;
            }
        };
        String shortName = fqName.asString().substring("kotlin.".length());
        TypeConstructor constructor = new TypeConstructor(shortName, Collections.emptyList(), Collections.emptyList(), descriptor);
        return KotlinTypeFactory.simpleType(Annotations.EMPTY, constructor, Collections.emptyList(), false);
    }
}
