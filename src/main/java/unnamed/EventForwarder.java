/*
 * Holds the Target that events are delivered to, fixed at construction.
 */
package unnamed;

public final class EventForwarder {
    public final Target target;

    public EventForwarder(Target target) {
        this.target = target;
    }

    public interface Target {
        void deliver(Event event);
    }
}
