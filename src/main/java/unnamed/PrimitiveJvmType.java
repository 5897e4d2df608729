/*
 * A JVM type for a primitive kind. Its descriptor is the text that the kind holds in desc.
 */
package unnamed;

public final class PrimitiveJvmType extends JvmTypeDesc {
    public final JvmPrimitiveKind kind;

    public PrimitiveJvmType(JvmPrimitiveKind kind) {
        this.kind = kind;
    }

    public JvmPrimitiveKind getKind() {
        return kind;
    }

    @Override
    public String descriptor() {
        return kind.desc;
    }
}
