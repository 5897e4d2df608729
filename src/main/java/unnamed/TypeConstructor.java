/*
 * Describes a type's constructor: its parameters, supertypes, declaring classifier and member
 * scope. error() builds a constructor flagged as an error, with empty mutable lists and no
 * declaring classifier; every other constructor reports no error. The supertypes and member scope
 * can be replaced after construction, and the rest is fixed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TypeConstructor implements TypeConstructorMarker {
    private final String name;
    private final List<TypeParameter> parameters;
    /**
     * Not final, because setSupertypes replaces the collection; anyone still holding the old
     * collection keeps seeing it.
     */
    private Collection<KotlinType> supertypes;
    private final ClassifierDescriptor declarationDescriptor;
    /**
     * Starts as MemberScope.EMPTY, so getMemberScope returns that until setMemberScope is called.
     */
    private MemberScope memberScope = MemberScope.EMPTY;
    private boolean error;

    public TypeConstructor(String name, List<TypeParameter> parameters, Collection<KotlinType> supertypes, ClassifierDescriptor declarationDescriptor) {
        this.name = name;
        this.parameters = parameters;
        this.supertypes = supertypes;
        this.declarationDescriptor = declarationDescriptor;
    }

    public static TypeConstructor error(String name) {
        // The name is wrapped, so error("Foo") prints as [Error type: Foo] through toString.
        TypeConstructor constructor = new TypeConstructor("[Error type: " + name + "]", new ArrayList<>(), new ArrayList<>(), null);
        constructor.error = true;
        return constructor;
    }

    public List<TypeParameter> getParameters() {
        return parameters;
    }

    public Collection<KotlinType> getSupertypes() {
        return supertypes;
    }

    public void setSupertypes(Collection<KotlinType> supertypes) {
        this.supertypes = supertypes;
    }

    public ClassifierDescriptor getDeclarationDescriptor() {
        return declarationDescriptor;
    }

    /**
     * Returns the same field as getSupertypes, under another name.
     */
    public Collection<KotlinType> supertypes() {
        return supertypes;
    }

    /**
     * Returns the same field as getDeclarationDescriptor; it is null for error constructors.
     */
    public ClassifierDescriptor declaration() {
        return declarationDescriptor;
    }

    /**
     * Returns the declaring classifier again, typed as Classifier.
     */
    public Classifier getDescriptor() {
        return declarationDescriptor;
    }

    public MemberScope getMemberScope() {
        return memberScope;
    }

    public void setMemberScope(MemberScope memberScope) {
        this.memberScope = memberScope;
    }

    public boolean isError() {
        return error;
    }

    /**
     * Every constructor of this class reports itself as denotable, error constructors included.
     */
    public boolean isDenotable() {
        return true;
    }

    @Override
    public String toString() {
        return name;
    }
}
