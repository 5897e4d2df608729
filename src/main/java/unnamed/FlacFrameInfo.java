/*
 * Holds one mutable long index, which starts at zero.
 */
package unnamed;

public final class FlacFrameInfo {
    public long index;
}
