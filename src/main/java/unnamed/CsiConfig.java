package unnamed;

// Where the ads SDK reports client-side timing (CSI) pings, and the flag that enables them.
public final class CsiConfig {
    public final int version;
    public final String url;
    public final String flagName;

    public CsiConfig(int version, String url, String flagName) {
        this.version = version;
        this.url = url;
        this.flagName = flagName;
    }
}
