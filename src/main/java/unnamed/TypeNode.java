package unnamed;

import java.util.Collection;

// A class's type constructor: its direct supertypes.
public interface TypeNode {
    Collection<KotlinType> getSupertypes();
}
