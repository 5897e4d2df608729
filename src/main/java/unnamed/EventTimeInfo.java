/*
 * Pairs a realtime timestamp in milliseconds with the media period key it belongs to.
 */
package unnamed;

public final class EventTimeInfo {
    public final long realtimeMs;
    public final MediaPeriodKey period;

    public EventTimeInfo(long realtimeMs, MediaPeriodKey period) {
        this.realtimeMs = realtimeMs;
        this.period = period;
    }
}
