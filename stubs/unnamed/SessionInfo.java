// Stand-in for the ads SDK's impression session: the ad view, its metadata and extras.
package unnamed;

public interface SessionInfo {
    Object getRoot();

    Object getMetadata();

    Object getExtras();
}
