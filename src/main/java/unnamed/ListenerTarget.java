/*
 * A callback invoked with no arguments when a change happens.
 */
package unnamed;

public interface ListenerTarget {
    void onChanged();
}
