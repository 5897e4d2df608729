/*
 * A single-method callback that is handed one reply object.
 */
package unnamed;

public interface MessageReply {
    void reply(Object reply);
}
