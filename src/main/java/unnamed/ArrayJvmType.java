/*
 * Describes a JVM array type whose descriptor is "[" plus its element's descriptor; for int[][]
 * that gives "[[I".
 */
package unnamed;

public final class ArrayJvmType extends JvmTypeDesc {
    public final JvmTypeDesc element;

    public ArrayJvmType(JvmTypeDesc element) {
        this.element = element;
    }

    @Override
    public String descriptor() {
        return "[" + element.descriptor();
    }
}
