/*
 * Eight callbacks with no result; only onFailed carries data, an integer error code.
 */
package unnamed;

public interface EventCallback {
    void onShown();

    void onClicked();

    void onClosed();

    void onFailed(int errorCode);

    void onLeftApplication();

    void onRewarded();

    void onVideoStarted();

    void onVideoCompleted();
}
