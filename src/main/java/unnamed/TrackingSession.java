/*
 * Bundles an analytics client with two atomic flags that threads can read and flip: enabled, set
 * from the constructor, and tracking, which starts false. The fields are final, but the flags they
 * hold stay mutable.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TrackingSession {
    public final AnalyticsClient analytics;
    public final AtomicBoolean enabled;
    public final AtomicBoolean tracking = new AtomicBoolean(false);

    public TrackingSession(AnalyticsClient analytics, boolean enabled) {
        this.analytics = analytics;
        this.enabled = new AtomicBoolean(enabled);
    }
}
