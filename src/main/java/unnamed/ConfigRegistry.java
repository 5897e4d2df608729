/*
 * A shared static instance holding a FeatureFlags object created with it.
 */
package unnamed;

public final class ConfigRegistry {
    public static final ConfigRegistry instance = new ConfigRegistry();

    public final FeatureFlags flags = new FeatureFlags();
}
