/*
 * A final PriorityHeap whose size is read through the inherited sizeUpdater rather than a field of
 * its own.
 */
package unnamed;

public final class TimedTaskHeap extends PriorityHeap {
    public int size() {
        return sizeUpdater.get(this);
    }
}
