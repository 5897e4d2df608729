/*
 * A single no-argument dispose callback with no result.
 */
package unnamed;

public interface Disposer {
    void dispose();
}
