/*
 * Keeps a concurrent map from message class to its default instance, filled by
 * registerDefaultInstance. getDefaultInstance first forces the class to initialize so that its
 * registration has run, then looks the class up.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class LiteMessage {
    private static final Map<Class<?>, LiteMessage> defaultInstances = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class<?> type, LiteMessage instance) {
        defaultInstances.put(type, instance);
    }

    public static LiteMessage getDefaultInstance(Class<?> type) {
        try {
            // A message registers its default instance when its class is initialized.
            Class.forName(type.getName(), true, type.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // Returns null if the class never registered an instance.
        return defaultInstances.get(type);
    }

    public abstract Object newMessageByType(int option, LiteMessage version);
}
