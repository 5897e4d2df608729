// Stand-in for the Flutter engine's BasicMessageChannel: a named channel on a messenger with a codec.
package unnamed;

import java.nio.ByteBuffer;

public final class PigeonChannel {
    public final ChannelMessenger messenger;
    public final String name;
    public final ChannelCodec codec;

    public PigeonChannel(int flags, ChannelMessenger messenger, String name, ChannelCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void setMessageHandler(ChannelMessageHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        // Flutter's channel catches a RuntimeException from the handler and replies null; here it
        // propagates instead.
        messenger.setMessageHandler(name, (message, reply) ->
                handler.onMessage(codec.decodeMessage(message), result -> reply.reply(codec.encodeMessage(result))));
    }

    public void send(Object message, MessageReply callback) {
        ByteBuffer encoded = codec.encodeMessage(message);
        messenger.send(name, encoded, callback == null ? null : reply -> callback.reply(codec.decodeMessage(reply)));
    }
}
