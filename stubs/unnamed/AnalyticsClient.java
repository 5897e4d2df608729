// Stand-in for the ads SDK's analytics service client: records the events it would send.
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public class AnalyticsClient {
    public final CoroutineScope scope;
    public final CoroutineContext dispatcher;
    public final List<String> events = new CopyOnWriteArrayList<>();

    public AnalyticsClient(CoroutineScope scope, CoroutineContext dispatcher) {
        this.scope = scope;
        this.dispatcher = dispatcher;
    }

    public void trackStart(String adUnitId) {
        events.add("start:" + adUnitId);
    }

    public void trackShown() {
        events.add("shown");
    }

    public void trackEnd() {
        events.add("end");
    }
}
