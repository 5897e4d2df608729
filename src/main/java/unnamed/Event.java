/*
 * Wraps one arbitrary data object, possibly null, in a final field.
 */
package unnamed;

public final class Event {
    public final Object data;

    public Event(Object data) {
        this.data = data;
    }
}
