/*
 * Receives events one at a time, and a throwable when something fails.
 */
package unnamed;

public interface Observer {
    void onEvent(Object event);

    void onFailure(Throwable throwable);
}
