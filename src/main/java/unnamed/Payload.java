/*
 * Wraps a single data object of any type, stored as given.
 */
package unnamed;

public final class Payload {
    public final Object data;

    public Payload(Object data) {
        this.data = data;
    }
}
