/*
 * Launches a coroutine from Java in the given scope and context, with the default start mode, and
 * returns its Job.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class TaskLauncher {
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block) {
        // With DEFAULT, the block is scheduled to run at once through the context's dispatcher.
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }
}
