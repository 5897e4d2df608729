/*
 * Receives one result value of any type through a single callback.
 */
package unnamed;

public interface ActivityResultHandler {
    void onResult(Object result);
}
