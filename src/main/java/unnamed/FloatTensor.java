/*
 * Allocates a zero-filled float buffer whose length is the product of the shape's dimensions; an
 * empty shape gives a length of one.
 */
package unnamed;

public final class FloatTensor {
    public final int[] shape;
    public final float[] data;

    public FloatTensor(int[] shape) {
        this.shape = shape;
        int size = 1;
        for (int dim : shape) {
            size *= dim;
        }
        this.data = new float[size];
    }
}
