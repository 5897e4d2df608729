// Stand-in for androidx core's ViewCompat.performReceiveContent.
package unnamed;

public final class ContentSender {
    public static ContentPayload sendContent(ContentHandle target, ContentPayload payload) {
        // A null target returns the payload untouched; androidx instead applies the view's default
        // handling.
        return target == null ? payload : target.onReceiveContent(payload);
    }
}
