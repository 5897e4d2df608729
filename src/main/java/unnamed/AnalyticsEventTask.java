/*
 * Runs one analytics call as a coroutine body. invoke ignores its scope and continuation and
 * returns Unit at once, without suspending. The only input that changes the call is kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Kind 1 reports the ad as shown, kind 2 ends the tracked ad session.
public final class AnalyticsEventTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AnalyticsClient analytics;
    public final Continuation<?> completion;
    public final int kind;

    public AnalyticsEventTask(AnalyticsClient analytics, Continuation<?> completion, int kind) {
        this.analytics = analytics;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        if (kind == 1) {
            analytics.trackShown();
        } else {
            analytics.trackEnd();
        }
        return Unit.INSTANCE;
    }
}
