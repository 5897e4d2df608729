// Stand-in for the Flutter engine's TextInputPlugin (obfuscated b): tracks which platform view holds text input.
package io.flutter.plugin.editing;

public class b {
    public int platformViewTarget = -1;

    // clearPlatformViewClient: drops the input target when it is that platform view.
    public void d(int viewId) {
        if (platformViewTarget == viewId) {
            platformViewTarget = -1;
        }
    }
}
