package unnamed;

import java.util.EnumMap;
import java.util.Map;

// The preloaders the ads SDK set up at initialization, one per ad format.
public final class PreloaderRegistry {
    private static final PreloaderRegistry INSTANCE = new PreloaderRegistry();

    private final Map<AdFormat, Object> preloaders = new EnumMap<>(AdFormat.class);

    public static PreloaderRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized Object getPreloader(AdFormat format) {
        return preloaders.get(format);
    }

    public synchronized void register(AdFormat format, Object preloader) {
        preloaders.put(format, preloader);
    }
}
