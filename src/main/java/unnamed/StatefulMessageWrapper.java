/*
 * Builder setters that call ensureMutable before writing a level or duration into the wrapped
 * message, cast to LevelMessage.
 */
package unnamed;

public final class StatefulMessageWrapper extends BaseMessageBuilder {
	public final void setLevel(int level) {
		ensureMutable();
		((LevelMessage) this.message).setLevel(level);
	}

	public final void setDuration(long duration) {
		ensureMutable();
		((LevelMessage) this.message).setDuration(duration);
	}

	public StatefulMessageWrapper(BaseMessage message) {
		super(message);
	}
}
