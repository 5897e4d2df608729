package unnamed;

public final class DelayedTaskRunnable implements Runnable {
    public final VideoEventDispatcher dispatcher;
    public final int owner;
    public final long delay;

    /**
     * The int argument is stored in owner and passed to DroppedFramesEvent together with delay.
     */
    public DelayedTaskRunnable(int timeoutMillis, long delay, VideoEventDispatcher owner) {
        this.dispatcher = owner;
        this.owner = timeoutMillis;
        this.delay = delay;
    }

    @Override
    public final void run() {
        VideoEventDispatcher publicAdsRecommendedBroadcaster = this.dispatcher;

        AnalyticsEventCollector collector = publicAdsRecommendedBroadcaster.listener.player.analyticsCollector;
        // The event time is taken for the playing period at the moment run executes, not when the
        // task was created.
        EventTimeInfo evens = collector.createEventTime((MediaPeriodKey) collector.periodQueueTracker.playingPeriod);
        // 1018 is the event id under which this event is dispatched to listeners.
        collector.dispatchEvent(evens, 1018, new DroppedFramesEvent(evens, owner, delay));
    }
}
