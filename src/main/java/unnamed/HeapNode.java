/*
 * An entry ordered by its time alone, so entries with equal times compare as equal; index starts
 * at -1 and heap stays null until they are set.
 */
package unnamed;

public class HeapNode implements Comparable<HeapNode> {
    public final long time;
    public int index = -1;
    public TimedTaskHeap heap;

    public HeapNode(long time) {
        this.time = time;
    }

    public void setHeap(TimedTaskHeap heap) {
        this.heap = heap;
    }

    @Override
    public int compareTo(HeapNode other) {
        return Long.compare(time, other.time);
    }
}
