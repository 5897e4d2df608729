// Stand-in for the Flutter engine's PlatformViewsChannel: holds the "flutter/platform_views" method channel.
package unnamed;

public class PlatformViewsChannel {
    public Object channel;

    public PlatformViewsChannel(Object channel) {
        this.channel = channel;
    }
}
