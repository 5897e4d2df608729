/*
 * Builds an object type's JVM descriptor from its internal name, so java/lang/String gives
 * Ljava/lang/String;.
 */
package unnamed;

public final class ObjectJvmType extends JvmTypeDesc {
    public final String internalName;

    public ObjectJvmType(String internalName) {
        this.internalName = internalName;
    }

    public String getInternalName() {
        return internalName;
    }

    @Override
    public String descriptor() {
        return "L" + internalName + ";";
    }
}
