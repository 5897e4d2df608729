/*
 * Narrows the return types of two overrides, so these calls on a RigidType keep returning a
 * RigidType.
 */
package unnamed;

public abstract class RigidType extends TypeDescriptor implements SimpleTypeMarker {
    @Override
    public abstract RigidType makeNullableAsSpecified(boolean nullable);

    @Override
    public abstract RigidType replaceAnnotations(Annotations annotations);
}
