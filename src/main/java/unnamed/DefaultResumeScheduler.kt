/*
 * Resumes a suspended coroutine by posting its resumption to the Default dispatcher's thread pool;
 * Java callers get one shared instance.
 */
package unnamed

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Runnable

class DefaultResumeScheduler : ResumeScheduler {
    override fun schedule(continuation: CancellableContinuation<Unit>) {
        // The resume runs later on a pool thread, not on the calling thread.
        Dispatchers.Default.dispatch(EmptyCoroutineContext, Runnable { continuation.resume(Unit) })
    }

    companion object {
        @JvmField
        val instance = DefaultResumeScheduler()
    }
}
