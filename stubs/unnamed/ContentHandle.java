// Stand-in for androidx core's OnReceiveContentListener on the target view.
package unnamed;

public interface ContentHandle {
    // Returns the part of the payload it did not consume, or null when all was consumed.
    ContentPayload onReceiveContent(ContentPayload payload);
}
