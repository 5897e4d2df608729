package unnamed;

public final class DelayedTaskRunnable implements Runnable {
    public final VideoEventDispatcher dispatcher;
    public final int droppedFrameCount;
    public final long elapsedMs;

    /**
     * The count and the elapsed time are passed to DroppedFramesEvent when the task runs.
     */
    public DelayedTaskRunnable(int droppedFrameCount, long elapsedMs, VideoEventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
        this.droppedFrameCount = droppedFrameCount;
        this.elapsedMs = elapsedMs;
    }

    @Override
    public final void run() {
        AnalyticsEventCollector collector = this.dispatcher.listener.player.analyticsCollector;
        // The event time is taken for the playing period at the moment run executes, not when the
        // task was created.
        EventTimeInfo eventTime = collector.createEventTime((MediaPeriodKey) collector.periodQueueTracker.playingPeriod);
        // 1018 is the event id under which this event is dispatched to listeners.
        collector.dispatchEvent(eventTime, 1018, new DroppedFramesEvent(eventTime, droppedFrameCount, elapsedMs));
    }
}
