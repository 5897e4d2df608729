/*
 * A callback that receives whether a key event was handled.
 */
package unnamed;

public interface KeyEventResponseHandler {
    void onResponse(boolean handled);
}
