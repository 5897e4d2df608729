/*
 * Receives a reply object sent back over a channel.
 */
package unnamed;

public interface ChannelReplyHandler {
    void onReply(Object reply);
}
