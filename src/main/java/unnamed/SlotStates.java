/*
 * Defines a segment size of 32 and seven marker objects. Each marker is a separate instance, so
 * any two states are distinct objects.
 */
package unnamed;

public final class SlotStates {
    public static final int segmentSize = 32;
    public static final Object bufferedState = new MarkerSymbol("BUFFERED", 0);
    public static final Object resumingState = new MarkerSymbol("RESUMING_BY_RCV", 0);
    public static final Object expandingState = new MarkerSymbol("RESUMING_BY_EB", 0);
    public static final Object doneState = new MarkerSymbol("DONE_RCV", 0);
    public static final Object senderCancelledState = new MarkerSymbol("INTERRUPTED_SEND", 0);
    public static final Object receiverCancelledState = new MarkerSymbol("INTERRUPTED_RCV", 0);
    public static final Object closedState = new MarkerSymbol("CHANNEL_CLOSED", 0);
}
