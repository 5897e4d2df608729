package unnamed;

public abstract class BaseMessageBuilder {
    public BaseMessage message;

    protected BaseMessageBuilder(BaseMessage message) {
        this.message = message;
    }

    // Copy-on-write: a built (immutable) message is copied before the first change.
    protected final void ensureMutable() {
        if (message.immutable) {
            message = message.mutableCopy();
        }
    }

    public final BaseMessage build() {
        message.immutable = true;
        return message;
    }
}
