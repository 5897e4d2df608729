/*
 * Serves one shared instance whatever type parameter is passed. Any and Nothing are created with
 * no supertypes when the instance is built. Every class made later on demand gets Any as its only
 * supertype.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The model's built-in classes, one per fully qualified name, and the Any and Nothing types the type checks widen and narrow to. */
public final class BuiltInsAccess {
    private static final BuiltInsAccess INSTANCE = new BuiltInsAccess();

    private final Map<String, TypeConstructor> classes = new HashMap<>();
    /**
     * Field order matters: classes is declared first because builtIn stores into it while these
     * two fields initialise.
     */
    private final SimpleType anyType = type(builtIn(BuiltInTypes.fqNames.any, "Any", Collections.emptyList(), Collections.emptyList()));
    private final SimpleType nothingType = type(builtIn(BuiltInTypes.fqNames.nothing, "Nothing", Collections.emptyList(), Collections.emptyList()));

    public static BuiltInsAccess getBuiltIns(TypeParameter typeParameter) {
        return INSTANCE;
    }

    public SimpleType getAnyType() {
        return anyType;
    }

    public SimpleType getNullableAnyType() {
        // Calls makeNullableAsSpecified on each request instead of caching a nullable type.
        return anyType.makeNullableAsSpecified(true);
    }

    public SimpleType getNothingType() {
        return nothingType;
    }

    // The class named fqName; its first use makes it, with these parameters and Any as its supertype.
    public synchronized TypeConstructor getBuiltInClass(String fqName, List<TypeParameter> parameters) {
        TypeConstructor constructor = classes.get(fqName);
        // On a miss, builtIn stores the new constructor. A later call with the same name returns
        // that first constructor with its original parameters and ignores the new list.
        return constructor != null ? constructor : builtIn(new Name(fqName), fqName, parameters, Collections.singletonList(anyType));
    }

    private TypeConstructor builtIn(Name fqName, String name, List<TypeParameter> parameters, Collection<KotlinType> supertypes) {
        // Anonymous descriptor that reports fqName, is never inline and has no declaration.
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
        TypeConstructor constructor = new TypeConstructor(name, parameters, supertypes, descriptor);
        // Keyed by fqName.asString(), the same string getBuiltInClass looks up.
        classes.put(fqName.asString(), constructor);
        return constructor;
    }

    private static SimpleType type(TypeConstructor constructor) {
        // Non-null, with no type arguments and no annotations.
        return KotlinTypeFactory.simpleType(Annotations.EMPTY, constructor, Collections.emptyList(), false);
    }
}
