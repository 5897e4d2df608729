package unnamed;

/** The JSON message codec key-event channels use. */
public final class JsonCodec {
    public static final JsonCodec INSTANCE = new JsonCodec();
}
