/*
 * Plain JUnit tests for small structures: a min-heap of timed nodes that tracks each node's slot,
 * slot cancellation in a channel segment, and a map entry that follows its key through index
 * shifts. Also covered are tiny collection helpers, an extension-field merge, one-shot analytics
 * listeners, a flag-gated impression listener and a handler that forwards only to a set delegate.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import org.junit.Test;

public class SmallStructuresTest {
    @Test
    public void heapKeepsOrderAndIndices() {
        TimedTaskHeap heap = new TimedTaskHeap();
        List<HeapNode> nodes = new ArrayList<>();
        // Times are offered out of order so the heap must sift; the smallest, 10, ends at heap[0].
        for (long t : new long[] {50, 20, 40, 10, 30, 60}) {
            HeapNode node = new HeapNode(t);
            nodes.add(node);
            heap.offer(node);
        }
        assertEquals(10, heap.heap[0].time);
        HeapNode forty = nodes.get(2);
        // Removing by the node's own index returns that node and detaches it: index -1 and no heap
        // reference.
        assertSame(forty, heap.removeAt(forty.index));
        assertEquals(-1, forty.index);
        assertNull(forty.heap);
        List<Long> order = new ArrayList<>();
        // Draining from the root yields ascending times, and after every removal each remaining
        // node's index matches its array slot, which removeAt relies on.
        while (heap.size() > 0) {
            HeapNode first = heap.heap[0];
            assertEquals(0, first.index);
            order.add(heap.removeAt(0).time);
            for (int i = 0; i < heap.size(); i++) {
                assertEquals(i, heap.heap[i].index);
            }
        }
        assertEquals(Arrays.asList(10L, 20L, 30L, 50L, 60L), order);
    }

    @Test
    public void slotCancellation() {
        SlotChannel channel = new SlotChannel();
        SlotSegment segment = new SlotSegment(3, null, channel, 0);
        Object waiter = new InterfaceAvoidRequest() { };
        segment.setWaiter(5, waiter);
        segment.setElement(5, waiter);
        // Cancelling slot 5 with an InterfaceAvoidRequest element marks it receiver-cancelled,
        // clears states entry 10 and reports one cell number, 101, to the channel.
        segment.onSlotCancelled(5, null);
        assertSame(SlotStates.receiverCancelledState, segment.getState(5));
        assertNull(segment.states.get(10));
        assertEquals(Arrays.asList(101L), channel.cancelledCells);

        segment.setElement(6, new InterfaceCancelled() { });
        // An index of segmentSize + 6 still addresses slot 6 but gives the sender-cancelled state;
        // with an InterfaceCancelled element no cell is reported, and the cleaned counter reaches
        // 2.
        segment.onSlotCancelled(SlotStates.segmentSize + 6, null);
        assertSame(SlotStates.senderCancelledState, segment.getState(6));
        assertEquals(1, channel.cancelledCells.size());
        assertEquals(2, segment.cleaned.get());

        // A buffered slot is left as it is, while an unknown state object throws
        // IllegalStateException naming it.
        segment.setElement(7, SlotStates.bufferedState);
        segment.onSlotCancelled(7, null);
        assertSame(SlotStates.bufferedState, segment.getState(7));
        segment.setElement(8, "other");
        try {
            segment.onSlotCancelled(8, null);
            fail();
        } catch (IllegalStateException e) {
            assertEquals("unexpected state: other", e.getMessage());
        }
        // The compare-and-set fails because "x" is not the slot's current state.
        assertFalse(segment.compareAndSetState("x", 8, "y"));
    }

    @Test
    public void arrayMapEntryFollowsTheMap() {
        CompactArrayMap map = new CompactArrayMap();
        map.put("a", 1);
        map.put("b", 2);
        // The entry starts at index 1 for "b"; once "a" is removed it finds "b" again at index 0,
        // so reads and writes keep hitting "b".
        ArrayMapEntry entry = new ArrayMapEntry(map, 1);
        map.remove("a");
        assertEquals(2, entry.getValue());
        assertEquals(0, entry.index);
        assertEquals(2, entry.setValue(3));
        assertEquals(3, map.get("b"));
        // Equality, hash and text follow a SimpleEntry of the entry's key and current value.
        assertEquals(new AbstractMap.SimpleEntry("b", 3), entry);
        assertEquals(new AbstractMap.SimpleEntry("b", 3).hashCode(), entry.hashCode());
        assertEquals("b=3", entry.toString());
        // With "b" gone the entry reads null, and setValue returns null and puts "b" back.
        map.remove("b");
        assertNull(entry.getValue());
        assertNull(entry.setValue(4));
        assertEquals(4, map.get("b"));
        // Swapping the map's delegate shows through at once, since the entry reads through the
        // map.
        map.delegate = new HashMap(Map.of("b", 9));
        assertEquals(9, entry.getValue());
    }

    @Test
    public void smallCollections() {
        KeyType key = new KeyType() { };
        ValueType value = new ValueType() { };
        EntryNode node = new EntryNode(key, value);
        // EntryNode equality compares key and value, its hash is key hash * 31 + value hash, and
        // it refuses setValue.
        assertEquals(new EntryNode(key, value), node);
        assertNotEquals(new EntryNode(key, new ValueType() { }), node);
        assertEquals(key.hashCode() * 31 + value.hashCode(), node.hashCode());
        try {
            node.setValue(value);
            fail();
        } catch (UnsupportedOperationException expected) {
        }

        // The iterator yields its one item, then throws NoSuchElementException.
        SingleItemIterator it = new SingleItemIterator("x");
        assertTrue(it.hasNext());
        assertEquals("x", it.next());
        assertFalse(it.hasNext());
        try {
            it.next();
            fail();
        } catch (NoSuchElementException expected) {
        }

        List<Object> items = new ArrayList<>(Arrays.asList("low", "high", "mid"));
        // Sorting by table score puts the highest first: scores 9, 5, 1 give high, mid, low.
        items.sort(new ScoreComparator(new ScoreTable(Map.of("low", 1, "high", 9, "mid", 5))));
        assertEquals(Arrays.asList("high", "mid", "low"), items);
    }

    @Test
    public void extensionMergeClonesThenMerges() {
        // The source carries a list at 2, a scalar at 1 and twenty more fields at 100 to 119.
        ExtensionMessage other = new ExtensionMessage();
        other.extensions = new ExtensionFieldSet();
        other.extensions.fields.put(2, new ArrayList<>(Arrays.asList("a")));
        other.extensions.fields.put(1, "x");
        for (int i = 0; i < 20; i++) {
            other.extensions.fields.put(100 + i, i);
        }
        ExtensionSetMerger merger = new ExtensionSetMerger() { };
        // Merging twice appends the list field each time ("a", "a") and overwrites scalars. The
        // source list keeps one item, so merged lists are copies. The shared empty set stays
        // empty, so the merger's own set is replaced before it is written.
        merger.mergeFrom(other);
        merger.mergeFrom(other);
        assertTrue(merger.frozen);
        assertTrue(ExtensionFieldSet.empty.fields.entries.isEmpty());
        assertEquals("x", merger.extensions.fields.get(1));
        assertEquals(Arrays.asList("a", "a"), merger.extensions.fields.get(2));
        assertEquals(19, merger.extensions.fields.get(119));
        assertEquals(Arrays.asList("a"), other.extensions.fields.get(2));
    }

    @Test
    public void onceEventListenerTracksOnce() {
        // The unconfined dispatcher records each event before the call returns, so the list can be
        // checked right away.
        AnalyticsClient analytics = new AnalyticsClient(GlobalScope.INSTANCE, Dispatchers.getUnconfined());
        TrackingSession session = new TrackingSession(analytics, true);
        OnceEventListener listener = new OnceEventListener(session, new RequestInfo("unit-1"));
        // The early onShown is ignored before loading, and the first onLoaded starts with the unit
        // id. The repeat onLoaded is ignored, onShown after loading adds "shown" and onClosed adds
        // "end". The later onFailed is dropped.
        listener.onShown();
        listener.onLoaded();
        listener.onLoaded();
        listener.onShown();
        listener.onClosed();
        listener.onFailed(3);
        assertEquals(Arrays.asList("start:unit-1", "shown", "end"), analytics.events);

        AnalyticsClient other = new AnalyticsClient(GlobalScope.INSTANCE, Dispatchers.getUnconfined());
        // A blank unit id turns tracking off: neither load nor failure records anything.
        OnceEventListener blank = new OnceEventListener(new TrackingSession(other, true), new RequestInfo(" "));
        blank.onLoaded();
        blank.onFailed(1);
        assertTrue(other.events.isEmpty());
    }

    @Test
    public void impressionListenerReportsReadySessions() {
        ImpressionTracker tracker = new ImpressionTracker();
        ImpressionListener listener = new ImpressionListener(tracker, "tag");
        // With no session set, nothing is reported.
        listener.onStatus(new StatusEvent(true));
        assertTrue(tracker.reported.isEmpty());
        tracker.session = new SessionInfo() {
            public Object getRoot() { return "root"; }
            public Object getMetadata() { return "meta"; }
            public Object getExtras() { return "extras"; }
        };
        // A false status records nothing; a true one records a first entry even with the flag off.
        listener.onStatus(new StatusEvent(false));
        assertTrue(tracker.recorded.isEmpty());
        listener.onStatus(new StatusEvent(true));
        // The flag lives in a shared static registry, so it is cleared in finally to keep other
        // tests unaffected.
        ConfigRegistry.instance.flags.values.put(FeatureFlags.impressionTrackingFlag, true);
        try {
            listener.onStatus(new StatusEvent(true));
        } finally {
            ConfigRegistry.instance.flags.values.clear();
        }
        // With the flag on, the tag is reported, and a second entry records the session's root,
        // metadata and extras plus true.
        assertEquals(Boolean.TRUE, tracker.reported.get("tag"));
        assertEquals(2, tracker.recorded.size());
        assertArrayEquals(new Object[] {"root", "meta", "extras", true}, tracker.recorded.get(1));
    }

    @Test
    public void forwardingHandlerReachesItsDelegateOnlyWhenSet() {
        ForwardingHandler handler = new ForwardingHandler();
        // Without a delegate the call does nothing; once one is set, calls forward in order.
        handler.suspendDelegate();
        List<String> calls = new ArrayList<>();
        handler.delegate = new Suspendable() {
            public void suspend() { calls.add("suspend"); }
            public void resume() { calls.add("resume"); }
        };
        handler.suspendDelegate();
        handler.resumeDelegate();
        assertEquals(Arrays.asList("suspend", "resume"), calls);
    }
}
