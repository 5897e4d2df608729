package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * A segment of slots owned by a {@link SlotChannel}. Each slot takes two cells of {@link #states}:
 * the waiter at {@code 2 * index} and the state at {@code 2 * index + 1}.
 */
public final class SlotSegment extends LinkedSegment {

	public final SlotChannel channel;

	public final AtomicReferenceArray states;


	public SlotSegment(long id, SlotSegment prev, SlotChannel channel, int pointers) {
		super(id, prev, pointers);
		this.channel = channel;
		// Two cells per slot, so the array is twice the segment size.
		states = new AtomicReferenceArray(SlotStates.segmentSize * 2);
	}

	@Override
	public final int slotCount() {
		return SlotStates.segmentSize;
	}

	@Override
	public final void onSlotCancelled(int index, SlotContext cont) {
		// Indices past the segment size refer to the same slots, on the sender side.
		boolean isSender = (index >= SlotStates.segmentSize);
		if (isSender) index -= SlotStates.segmentSize;
		states.get(index * 2);
		// Retries until the state is settled, because the CAS can lose to a concurrent update.
		while (true) {
			Object state;
			state = getState(index);
			if (state instanceof InterfaceAvoidRequest || state instanceof InterfaceCancelled) {
				// Only slots that still hold a waiter move to a cancelled state; the waiter is
				// then cleared and the cleanup runs exactly once.
				if (!compareAndSetState(state, index, isSender ? SlotStates.senderCancelledState : SlotStates.receiverCancelledState)) {
					continue;
				}
				setWaiter(index, null);
				onSlotDone(index, !isSender);
				break;
			} else if (state == SlotStates.receiverCancelledState || state == SlotStates.senderCancelledState) {
				// Already cancelled: only the stale waiter reference needs dropping.
				setWaiter(index, null);
				break;
			} else if (state == SlotStates.resumingState || state == SlotStates.expandingState) {
				// A concurrent operation is still in progress, retry.
				continue;
			} else if (state == SlotStates.bufferedState || state == SlotStates.doneState || state == SlotStates.closedState) {
				// The slot finished normally, so there is nothing to cancel.
				break;
			} else {
				// Any other state is reported and the method returns without touching the slot.
				StateErrors.report(state, "unexpected state: ");
				return;
			}
		}
	}

	public final boolean compareAndSetState(Object expectedState, int index, Object newState) {
		int i2 = 2 * index + 1; // `index`-th state is at `(2 * index + 1)`-th position in `states`
		while (true) {            // CAS loop because the state can be updated concurrently
			if (states.compareAndSet(i2, expectedState, newState)) return true;
			// A failure while the cell still holds expectedState is retried; false means another
			// thread changed the state.
			if (states.get(i2) != expectedState) return false;
		}
	}

	public final Object getState(int index) {
		int i2 = 2 * index + 1; // `index`-th state is at `(2 * index + 1)`-th position in `states`
		return states.get(i2);
	}

	public final void onSlotDone(int index, boolean isReceiver) {
		if (isReceiver) {
			long size = SlotStates.segmentSize;
			// Converts to a channel-wide index: e.g. segment id 3 with 32 slots and index 5 gives
			// 101.
			channel.cancelAt(this.id * size + index);
		}
		onSlotCleaned();
	}

	/**
	 * Sets the specified [value] as the waiter of the [index] slot.
	 **/
	public final void setWaiter(int index, Object value) {
		states.set(2 * index, value);
	}

	/**
	 * Stores [value] in the state cell of the [index] slot.
	 **/
	public final void setElement(int index, Object value) {
		int i2 = 2 * index + 1; // `index`-th state is at `(2 * index + 1)`-th position in `states`
		states.set(i2, value);
	}

}
