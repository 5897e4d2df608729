/*
 * Declares four lifecycle notifications that take no arguments and return nothing.
 */
package unnamed;

public interface StateCallback {
    void onLoaded();

    void onOpened();

    void onPaused();

    void onResumed();
}
