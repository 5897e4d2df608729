/*
 * Stamps media periods with event times and passes dropped-frame events to listeners.
 * createEventTime records SystemClock.elapsedRealtime with the period. dispatchEvent stores that
 * time under the event id, replacing any earlier entry for the same id. It then has the event
 * invoke each registered listener in turn.
 */
package unnamed;

import android.os.SystemClock;
import android.util.SparseArray;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AnalyticsEventCollector {
    public interface Listener {
        void onDroppedVideoFrames(EventTimeInfo eventTime, int droppedFrames, long elapsedMs);
    }

    public static final class PeriodQueueTracker {
        public Object playingPeriod;
    }

    public final PeriodQueueTracker periodQueueTracker = new PeriodQueueTracker();
    /**
     * Copy-on-write, so a listener added or removed during a dispatch does not disturb the loop in
     * progress.
     */
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();
    public final SparseArray<EventTimeInfo> eventTimes = new SparseArray<>();

    public EventTimeInfo createEventTime(MediaPeriodKey period) {
        return new EventTimeInfo(SystemClock.elapsedRealtime(), period);
    }

    public void dispatchEvent(EventTimeInfo eventTime, int eventId, DroppedFramesEvent event) {
        eventTimes.put(eventId, eventTime);
        for (Listener listener : listeners) {
            event.invoke(listener);
        }
    }
}
