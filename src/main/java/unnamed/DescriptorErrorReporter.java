/*
 * Two failure reports: one for a class with a list of unresolved items, one for a member.
 */
package unnamed;

import java.util.ArrayList;

public interface DescriptorErrorReporter {
    void failIncompleteHierarchy(ClassInfo classInfo, ArrayList unresolved);

    void failVisibilityInference(MemberInfo member);
}
