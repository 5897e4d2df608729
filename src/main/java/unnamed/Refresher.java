/*
 * A single action that takes no arguments and returns no result.
 */
package unnamed;

public interface Refresher {
    void refresh();
}
