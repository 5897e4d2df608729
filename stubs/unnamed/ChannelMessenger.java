// Stand-in for the Flutter engine's BinaryMessenger as the pigeon asset-manager setup takes it.
package unnamed;

public interface ChannelMessenger extends BinaryMessenger {
}
