/*
 * Delivers one untyped result.
 */
package unnamed;

public interface ResultCallback {
    void deliver(Object result);
}
