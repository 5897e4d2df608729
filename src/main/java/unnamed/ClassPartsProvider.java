/*
 * Four lookups returning raw collections for a class info, one also keyed by a member name.
 */
package unnamed;

import java.util.Collection;

public interface ClassPartsProvider {
    Collection getEmptyCollection(ClassInfo classInfo);

    Collection getEmptyCollectionForClass(ClassInfo classInfo);

    Collection getEmptyCollectionForType(ClassInfo classInfo);

    Collection getEmptyCollectionForPair(MemberName name, ClassInfo classInfo);
}
