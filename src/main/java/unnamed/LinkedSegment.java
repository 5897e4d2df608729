/*
 * A node in a doubly linked list of segments, each with a fixed slot count. A new segment links
 * itself after the previous one it is given. Each segment counts cleaned slots and outside
 * pointers atomically and unlinks itself once every slot is cleaned and no pointers remain.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class LinkedSegment {
    public final long id;
    public LinkedSegment prev;
    public LinkedSegment next;
    public final AtomicInteger pointers;
    public final AtomicInteger cleaned = new AtomicInteger();

    public LinkedSegment(long id, LinkedSegment prev, int pointers) {
        this.id = id;
        this.prev = prev;
        this.pointers = new AtomicInteger(pointers);
        if (prev != null) {
            prev.next = this;
        }
    }

    public abstract int slotCount();

    public abstract void onSlotCancelled(int index, SlotContext cont);

    public boolean isRemoved() {
        return cleaned.get() == slotCount() && pointers.get() == 0;
    }

    public final void onSlotCleaned() {
        // Only the increment that reaches slotCount can trigger removal, and only if the pointer
        // count is zero at that moment; with 4 slots, the fourth clean removes it.
        if (cleaned.incrementAndGet() == slotCount() && pointers.get() == 0) {
            remove();
        }
    }

    // Unlinks this segment; the last segment stays as the tail.
    public void remove() {
        // The neighbours are joined around this segment, and a null prev means it was the head.
        // This segment's own prev and next fields are left unchanged.
        LinkedSegment next = this.next;
        if (next == null) {
            return;
        }
        LinkedSegment prev = this.prev;
        next.prev = prev;
        if (prev != null) {
            prev.next = next;
        }
    }
}
