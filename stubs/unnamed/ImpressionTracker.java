// Stand-in for the ads SDK's impression tracker: keeps the reported tags and the impressions recorded.
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ImpressionTracker {
    public volatile SessionInfo session;
    public final Map<String, Boolean> reported = new ConcurrentHashMap<>();
    public final List<Object[]> recorded = new CopyOnWriteArrayList<>();

    public void record(Object root, Object metadata, Object extras, boolean ready) {
        recorded.add(new Object[] {root, metadata, extras, ready});
    }
}
