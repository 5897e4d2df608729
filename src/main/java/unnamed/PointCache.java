/*
 * Holds three long arrays exactly as they are passed in, without copying, so later changes to
 * those arrays show through the fields.
 */
package unnamed;

// Cached point (y+x, y-x, 2d*t) with Z = 1.
public class PointCache {
    public final long[] yPlusX;
    public final long[] yMinusX;
    public final long[] t2d;

    public PointCache(long[] yPlusX, long[] yMinusX, long[] t2d) {
        this.yPlusX = yPlusX;
        this.yMinusX = yMinusX;
        this.t2d = t2d;
    }

    /**
     * Copies the first ten entries of in into out, so both arrays need at least ten.
     */
    public void applyFactor(long[] out, long[] in) {
        System.arraycopy(in, 0, out, 0, 10);
    }
}
