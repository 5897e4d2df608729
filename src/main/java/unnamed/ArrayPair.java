/*
 * Holds a float array and an int array together; the references are final, but the array contents
 * stay mutable and may be null.
 */
package unnamed;

public final class ArrayPair {
    public final float[] floatValues;
    public final int[] intValues;

    public ArrayPair(float[] floatValues, int[] intValues) {
        this.floatValues = floatValues;
        this.intValues = intValues;
    }
}
