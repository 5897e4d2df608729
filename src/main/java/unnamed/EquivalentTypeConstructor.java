package unnamed;

import java.util.Collection;
import java.util.List;

// A class constructor that counts as equal to any constructor of a class with the same fq name.
public class EquivalentTypeConstructor extends TypeConstructor {
    public EquivalentTypeConstructor(String name, List<TypeParameter> parameters, Collection<KotlinType> supertypes, ClassDescriptor declarationDescriptor) {
        super(name, parameters, supertypes, declarationDescriptor);
    }

    public boolean isEquivalentTo(TypeConstructor other) {
        if (other == this) {
            return true;
        }
        ClassifierDescriptor mine = getDeclarationDescriptor();
        ClassifierDescriptor theirs = other.getDeclarationDescriptor();
        return mine instanceof ClassDescriptor && theirs instanceof ClassDescriptor
                && ((ClassDescriptor) mine).getFqName().equals(((ClassDescriptor) theirs).getFqName());
    }
}
