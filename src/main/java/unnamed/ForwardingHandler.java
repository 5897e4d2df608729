/*
 * Forwards suspend and resume requests to whatever Suspendable is in the delegate field at call
 * time, doing nothing while it is null; both calls hold the instance lock, but the public field
 * can be reassigned without it.
 */
package unnamed;

public final class ForwardingHandler extends BaseHandler implements DelegatingControl {
    public Suspendable delegate;

    @Override
    public final synchronized void suspendDelegate() {
        Suspendable delegate = this.delegate;
        if (delegate != null) {
            delegate.suspend();
        }
    }

    @Override
    public final synchronized void resumeDelegate() {
        Suspendable delegate = this.delegate;
        if (delegate != null) {
            delegate.resume();
        }
    }
}
