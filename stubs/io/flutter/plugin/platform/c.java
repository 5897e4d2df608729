// Stand-in for the Flutter engine's PlatformViewsController (obfuscated c): its views channel (w) and text input plugin (v).
package io.flutter.plugin.platform;

import io.flutter.plugin.editing.b;
import unnamed.PlatformViewsAccess;
import unnamed.PlatformViewsChannel;

public class c implements PlatformViewsAccess {
    public PlatformViewsChannel w;
    public b v;
}
