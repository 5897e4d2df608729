/*
 * Once opened, the gate stays open, so later block calls return at once. Waiting loops on the flag
 * to absorb spurious wakeups, and an interrupt does not end the wait; the interrupt is restored on
 * the thread after it passes.
 */
package unnamed;

// A one-shot gate: block() waits until open() has been called.
public final class BlockingSignal {
    private boolean opened;

    public synchronized void open() {
        opened = true;
        notifyAll();
    }

    public synchronized void block() {
        boolean interrupted = false;
        while (!opened) {
            try {
                wait();
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}
