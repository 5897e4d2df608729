package unnamed;

public final class VersionInfo {
    public static final String TAG = "ExoPlayerLib";
}
