/*
 * Holds one dropped-frames report (event time, frame count and elapsed milliseconds) and replays
 * it to any listener's onDroppedVideoFrames, so the same event can be delivered to several
 * listeners.
 */
package unnamed;

public final class DroppedFramesEvent {
    public final EventTimeInfo eventTime;
    public final int droppedFrames;
    public final long elapsedMs;

    public DroppedFramesEvent(EventTimeInfo eventTime, int droppedFrames, long elapsedMs) {
        this.eventTime = eventTime;
        this.droppedFrames = droppedFrames;
        this.elapsedMs = elapsedMs;
    }

    public void invoke(AnalyticsEventCollector.Listener listener) {
        listener.onDroppedVideoFrames(eventTime, droppedFrames, elapsedMs);
    }
}
