/*
 * Declares one callback that receives a StatusEvent.
 */
package unnamed;

public interface StatusListener {
    void onStatus(StatusEvent event);
}
