/*
 * Receives a channel message along with the reply object for it.
 */
package unnamed;

public interface ChannelMessageHandler {
    void onMessage(Object message, MessageReply reply);
}
