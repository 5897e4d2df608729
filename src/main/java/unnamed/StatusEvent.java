/*
 * Carries a single ready flag that is fixed at construction.
 */
package unnamed;

public final class StatusEvent {
    public final boolean ready;

    public StatusEvent(boolean ready) {
        this.ready = ready;
    }
}
