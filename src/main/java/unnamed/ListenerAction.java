/*
 * A callback that releases a given object.
 */
package unnamed;

public interface ListenerAction {
    void release(Object obj);
}
