/*
 * Runs the start-tracking call for one ad unit as a coroutine body. invoke calls trackStart with
 * the stored ad unit id and returns Unit straight away, so it never suspends. It makes the same
 * call whatever kind holds.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AnalyticsStartTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AnalyticsClient analytics;
    public final String adUnitId;
    public final Continuation<?> completion;
    public final int kind;

    public AnalyticsStartTask(AnalyticsClient analytics, String adUnitId, Continuation<?> completion, int kind) {
        this.analytics = analytics;
        this.adUnitId = adUnitId;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        analytics.trackStart(adUnitId);
        return Unit.INSTANCE;
    }
}
