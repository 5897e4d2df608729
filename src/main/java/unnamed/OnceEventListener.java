/*
 * Passes lifecycle callbacks to a TrackingSession's analytics. onLoaded starts tracking for a
 * non-blank ad unit id, onShown logs an event while tracking is on, and the first of onClosed or
 * onFailed ends tracking. The session's enabled and tracking AtomicBooleans, together with this
 * listener's started flag, keep each start and end from running twice when callbacks race. The
 * other callbacks do nothing.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OnceEventListener implements EventCallback, StateCallback {
	public final TrackingSession session;
	/**
	 * Set on the first onClosed or onFailed, so every later one is ignored.
	 */
	public final AtomicBoolean started;
	public final RequestInfo request;

	@Override
	public final void onClosed() {
		fireOnce();
	}

	@Override
	public final void onVideoCompleted() {
	}

	@Override
	public final void onRewarded() {
	}

	@Override
	public final void onLeftApplication() {
	}

	@Override
	public final void onFailed(int errorCode) {
		fireOnce();
	}

	@Override
	public final void onClicked() {
	}

	@Override
	public final void onShown() {
		TrackingSession session = this.session;
		if (session.tracking.get()) {
			AnalyticsClient analytics = session.analytics;
			AnalyticsEventTask action = new AnalyticsEventTask(analytics, null, 1);
			TaskLauncher.launch(analytics.scope, analytics.dispatcher, action);
		}
	}

	@Override
	public final void onOpened() {
	}

	@Override
	public final void onPaused() {
	}

	@Override
	public final void onResumed() {
	}

	@Override
	public final void onVideoStarted() {
	}

	@Override
	public final void onLoaded() {
		String adUnitId = this.request.adUnitId;
		if (TextChecks.isBlank(adUnitId)) {
			return;
		}
		TrackingSession session = this.session;
		// getAndSet(true) lets only the caller that switches tracking from off to on launch the
		// start task.
		if (session.enabled.get() && !session.tracking.getAndSet(true)) {
			AnalyticsClient analytics = session.analytics;
			AnalyticsStartTask action = new AnalyticsStartTask(analytics, adUnitId, null, 12);
			TaskLauncher.launch(analytics.scope, analytics.dispatcher, action);
		}
	}

	public final void fireOnce() {
		if (!this.started.getAndSet(true)) {
			TrackingSession session = this.session;
			// Ends tracking only if it was on, and turns it off so onShown stops logging.
			if (session.tracking.getAndSet(false)) {
				AnalyticsClient analytics = session.analytics;
				AnalyticsEventTask action = new AnalyticsEventTask(analytics, null, 2);
				TaskLauncher.launch(analytics.scope, analytics.dispatcher, action);
			}
		}
	}

	public OnceEventListener(TrackingSession session, RequestInfo request) {
		this.session = session;
		this.request = request;
		this.started = new AtomicBoolean(false);
	}
}
