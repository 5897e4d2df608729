// Stand-in for the Flutter engine's platform-views controller type shared by both controller versions.
package unnamed;

public interface PlatformViewsAccess {
}
