/*
 * Array-backed binary min-heap of HeapNode ordered by compareTo, where each node stores its own
 * slot in index so it can be removed from the middle. The size is a volatile field reached through
 * an AtomicIntegerFieldUpdater, but offer and removeAt read and write it in separate get and set
 * calls, not in one atomic step.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class PriorityHeap {
	public static final AtomicIntegerFieldUpdater<PriorityHeap> sizeUpdater = AtomicIntegerFieldUpdater.newUpdater(PriorityHeap.class, "_size$volatile");
	private volatile int _size$volatile;
	public HeapNode[] heap;

	public final void offer(HeapNode node) {
		// offer casts this to TimedTaskHeap, so only instances of that subclass can add nodes.
		node.setHeap((TimedTaskHeap) this);
		HeapNode[] heapCopy = heap;
		if (heapCopy == null) {
			// Capacity starts at 4 and doubles when full; for example, the fifth offer grows the
			// array from 4 to 8 slots.
			heapCopy = new HeapNode[4];
			heap = heapCopy;
		} else if (sizeUpdater.get(this) >= heapCopy.length) {
			heapCopy = Arrays.copyOf(heapCopy, sizeUpdater.get(this) * 2);
			heap = heapCopy;
		}
		int size = sizeUpdater.get(this);
		sizeUpdater.set(this, size + 1);
		heapCopy[size] = node;
		node.index = size;
		siftUp(size);
	}

	public final HeapNode removeAt(int index) {
		int left;
		HeapNode[] nodes = this.heap;
		boolean moveUp = true;
		// The last node moves into the vacated slot and is then sifted up or down; removing the
		// last slot itself needs no reordering.
		sizeUpdater.set(this, sizeUpdater.get(this) - 1);
		if (index < sizeUpdater.get(this)) {
			swap(index, sizeUpdater.get(this));
			// The parent of slot i is (i - 1) / 2, and its children are 2i + 1 and 2i + 2; for
			// example, slot 5 has parent 2.
			int parent = (index - 1) / 2;
			if (index <= 0) {
				moveUp = false;
			} else {
				HeapNode node = nodes[index];
				HeapNode parentNode = nodes[parent];
				if (node.compareTo(parentNode) >= 0) {
					moveUp = false;
				}
			}
			// The node moves up only when it is smaller than its parent; after one swap, siftUp
			// continues from the parent slot.
			if (moveUp) {
				swap(index, parent);
				siftUp(parent);
			} else {
				while (true) {
					left = (index * 2) + 1;
					if (left >= sizeUpdater.get(this)) {
						break;
					}
					HeapNode[] current = this.heap;
					int right = left + 1;
					if (right < sizeUpdater.get(this)) {
						HeapNode rightNode = current[right];
						HeapNode leftNode = current[left];
						// Picks the smaller child, so after a swap the parent is no greater than
						// either child.
						if (rightNode.compareTo(leftNode) < 0) {
							left = right;
						}
					}
					HeapNode node = current[index];
					HeapNode child = current[left];
					if (node.compareTo(child) <= 0) {
						break;
					}
					swap(index, left);
					index = left;
				}
			}
		}
		// The removed node now sits in the old last slot, so it is detached, its index is set to
		// -1, and the slot is cleared.
		HeapNode removed = nodes[sizeUpdater.get(this)];
		removed.setHeap(null);
		removed.index = -1;
		nodes[sizeUpdater.get(this)] = null;
		return removed;
	}

	public final void siftUp(int index) {
		while (index > 0) {
			HeapNode[] nodes = this.heap;
			int i = (index - 1) / 2;
			HeapNode parentNode = nodes[i];
			HeapNode node = nodes[index];
			if (parentNode.compareTo(node) > 0) {
				swap(index, i);
				index = i;
			} else {
				return;
			}
		}
	}

	public final void swap(int i, int j) {
		HeapNode[] nodes = this.heap;
		HeapNode second = nodes[j];
		HeapNode first = nodes[i];
		nodes[i] = second;
		nodes[j] = first;
		second.index = i;
		first.index = j;
	}
}
