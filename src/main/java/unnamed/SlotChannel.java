package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SlotChannel {
    public final List<Long> cancelledCells = new ArrayList<>();

    // Records the channel-wide cell whose receiver was cancelled, so buffer expansion skips it.
    public synchronized void cancelAt(long globalIndex) {
        cancelledCells.add(globalIndex);
    }
}
