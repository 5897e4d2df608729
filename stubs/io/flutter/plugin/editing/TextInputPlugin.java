// Stand-in for the Flutter engine's TextInputPlugin: tracks which platform view holds text input.
package io.flutter.plugin.editing;

public class TextInputPlugin {
    public int platformViewTarget = -1;

    // Drops the input target when it is that platform view.
    public void clearPlatformViewClient(int viewId) {
        if (platformViewTarget == viewId) {
            platformViewTarget = -1;
        }
    }
}
