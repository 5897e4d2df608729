/*
 * Chains three immutable holders: the dispatcher keeps a listener, the listener keeps a player,
 * and the player keeps the analytics collector, reached as listener.player.analyticsCollector.
 */
package unnamed;

public final class VideoEventDispatcher {
    public static final class Player {
        public final AnalyticsEventCollector analyticsCollector;

        public Player(AnalyticsEventCollector analyticsCollector) {
            this.analyticsCollector = analyticsCollector;
        }
    }

    public static final class Listener {
        public final Player player;

        public Listener(Player player) {
            this.player = player;
        }
    }

    public final Listener listener;

    public VideoEventDispatcher(Listener listener) {
        this.listener = listener;
    }
}
