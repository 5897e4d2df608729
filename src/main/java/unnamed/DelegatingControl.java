/*
 * An interface of two no-argument calls that suspend and resume a delegate.
 */
package unnamed;

public interface DelegatingControl {
    void suspendDelegate();

    void resumeDelegate();
}
