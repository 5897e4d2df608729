/*
 * Holds a message default instance with an info string and an objects array, stored by reference
 * without copying.
 */
package unnamed;

public final class MessageLayout {
    public final LiteMessage defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageLayout(LiteMessage defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
