// Stand-in for the Flutter engine's second platform-views controller (views channel and text input plugin).
package unnamed;

import io.flutter.plugin.editing.TextInputPlugin;

public class PlatformViewsHost implements PlatformViewsAccess {
    public PlatformViewsChannel viewsChannel;
    public TextInputPlugin textInput;
}
