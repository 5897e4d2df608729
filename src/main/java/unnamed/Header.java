/*
 * Holds what a tag header gives: its major version, whether its data is unsynchronized, and the
 * size of its frames.
 */
package unnamed;

public final class Header {
    public final int majorVersion;
    public final boolean isUnsynchronized;
    public final int framesSize;

    public Header(int majorVersion, boolean isUnsynchronized, int framesSize) {
        this.majorVersion = majorVersion;
        this.isUnsynchronized = isUnsynchronized;
        this.framesSize = framesSize;
    }
}
