/*
 * Static factories for type objects: simpleType wraps its four parts in a SimpleType, and
 * flexibleType may collapse to a single bound.
 */
package unnamed;

import java.util.List;

public final class KotlinTypeFactory {
    private KotlinTypeFactory() {
    }

    // Equal bounds need no flexibility: the bound itself is the type.
    public static TypeDescriptor flexibleType(SimpleType lowerBound, SimpleType upperBound) {
        // Compares with equals, so bounds that are distinct objects but compare equal still
        // collapse to the lower one.
        if (lowerBound.equals(upperBound)) {
            return lowerBound;
        }
        return new FlexibleType(lowerBound, upperBound);
    }

    public static SimpleType simpleType(Annotations annotations, TypeConstructor constructor, List<TypeProjection> arguments, boolean nullable) {
        return new SimpleType(annotations, constructor, arguments, nullable);
    }
}
