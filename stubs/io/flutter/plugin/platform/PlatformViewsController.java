// Stand-in for the Flutter engine's PlatformViewsController: its views channel and text input plugin.
package io.flutter.plugin.platform;

import io.flutter.plugin.editing.TextInputPlugin;
import unnamed.PlatformViewsAccess;
import unnamed.PlatformViewsChannel;

public class PlatformViewsController implements PlatformViewsAccess {
    public PlatformViewsChannel platformViewsChannel;
    public TextInputPlugin textInputPlugin;
}
