/*
 * Holds a single integer version that is fixed at construction.
 */
package unnamed;

public final class SdkConfig {
    public final int version;

    public SdkConfig(int version) {
        this.version = version;
    }
}
