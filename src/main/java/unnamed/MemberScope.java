package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// The properties a type declares, looked up by name.
public class MemberScope {
    public static final MemberScope EMPTY = new MemberScope(Collections.emptyList());

    private final List<PropertyDescriptor> properties;

    public MemberScope(List<PropertyDescriptor> properties) {
        this.properties = properties;
    }

    // kindMask 12 asks for variables (properties), the only kind this scope holds.
    public List<PropertyDescriptor> getContributedDescriptors(Name name, int kindMask) {
        List<PropertyDescriptor> found = new ArrayList<>();
        if ((kindMask & 12) == 0) {
            return found;
        }
        for (PropertyDescriptor property : properties) {
            if (property.getName().equals(name)) {
                found.add(property);
            }
        }
        return found;
    }
}
