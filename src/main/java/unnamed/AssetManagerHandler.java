/*
 * Serves one channel method per instance. onMessage casts the message to its argument list and
 * calls the host method chosen by kind. It replies with a one-element list holding the result. Any
 * Throwable inside the try, such as a wrong argument type or a missing argument, becomes an error
 * reply from ListHelpers.wrapError. The message must be a List, because that cast happens before
 * the try.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

// Decodes one FlutterAssetManager call (0 instance, 1 list, 2 getAssetFilePathByName) and replies in pigeon form.
public final class AssetManagerHandler implements ChannelMessageHandler {
    public final AssetManagerHostApi api;
    public final int kind;

    public AssetManagerHandler(AssetManagerHostApi api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    @Override
    public void onMessage(Object message, MessageReply reply) {
        List<?> args = (List<?>) message;
        List<Object> wrapped;
        try {
            switch (kind) {
                case 0:
                    // The identifier arrives as a Number and is widened with longValue, so an
                    // Integer or a Long both work.
                    api.instance(((Number) args.get(0)).longValue());
                    // A one-element list holding null is the success reply for the void call.
                    wrapped = Collections.singletonList(null);
                    break;
                case 1:
                    wrapped = Collections.singletonList(api.list(args.get(0), (String) args.get(1)));
                    break;
                // Every kind other than 0 and 1 is routed to getAssetFilePathByName.
                default:
                    wrapped = Collections.singletonList(api.getAssetFilePathByName(args.get(0), (String) args.get(1)));
                    break;
            }
        } catch (Throwable exception) {
            wrapped = ListHelpers.wrapError(exception);
        }
        reply.reply(wrapped);
    }
}
