/*
 * Declares paired suspend and resume operations that take no arguments.
 */
package unnamed;

public interface Suspendable {
    void suspend();

    void resume();
}
