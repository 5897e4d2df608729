/*
 * A classifier with a list of upper bounds, which TypeFactory.isNullable walks.
 */
package unnamed;

import java.util.List;

public interface TypeParameterDescriptor extends ClassifierDescriptor {
    List<KotlinType> getUpperBounds();
}
