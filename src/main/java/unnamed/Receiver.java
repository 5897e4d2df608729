/*
 * Accepts payloads through a single method.
 */
package unnamed;

public interface Receiver {
    void accept(Payload payload);
}
