package unnamed;

import java.util.List;

// The static members of a Java class, as a scope.
public final class LazyClassScope extends MemberScope {
    public LazyClassScope(List<PropertyDescriptor> properties) {
        super(properties);
    }
}
