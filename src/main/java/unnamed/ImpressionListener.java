/*
 * When a ready status arrives and the tracker has a session, marks this tag as reported and
 * records that session. Both branches do the same work; when the impression-tracking flag is on,
 * it runs under this listener's lock.
 */
package unnamed;

public final class ImpressionListener implements StatusListener {
	public final String tag;
	public final ImpressionTracker owner;

	public ImpressionListener(ImpressionTracker owner, String tag) {
		this.tag = tag;
		this.owner = owner;
	}

	@Override
	public final void onStatus(StatusEvent event) {
		FlagKey flagKey = FeatureFlags.impressionTrackingFlag;
		boolean enabled = ((Boolean) ConfigRegistry.instance.flags.read(flagKey)).booleanValue();
		String tag = this.tag;
		ImpressionTracker tracker = this.owner;
		if (enabled) {
			synchronized (this) {
				if (event.ready && tracker.session != null) {
					tracker.reported.put(tag, Boolean.TRUE);
					SessionInfo session = this.owner.session;
					// The session is read again, so it may have become null since the check above;
					// in that case nothing is recorded.
					if (session == null) {
						return;
					}
					this.owner.record(session.getRoot(), session.getMetadata(), session.getExtras(), true);
				}
			}
		} else if (event.ready && (tracker.session != null)) {
			tracker.reported.put(tag, Boolean.TRUE);
			SessionInfo session = this.owner.session;
			if (session != null) {
				this.owner.record(session.getRoot(), session.getMetadata(), session.getExtras(), true);
			}
		}
	}
}
