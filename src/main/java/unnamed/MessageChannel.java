package unnamed;

/** A named channel on a messenger whose messages go through a JSON codec. */
public final class MessageChannel {
    public final int kind;
    public final BinaryMessenger messenger;
    public final String name;
    public final JsonCodec codec;

    public MessageChannel(int kind, BinaryMessenger messenger, String name, JsonCodec codec) {
        this.kind = kind;
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }
}
