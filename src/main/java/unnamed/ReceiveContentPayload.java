/*
 * Holds one content-info object, fixed at construction.
 */
package unnamed;

public final class ReceiveContentPayload {
    public final Object contentInfo;

    public ReceiveContentPayload(Object contentInfo) {
        this.contentInfo = contentInfo;
    }
}
