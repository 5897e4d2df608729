/*
 * Takes a cancellable continuation to schedule.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation

interface ResumeScheduler {
    fun schedule(continuation: CancellableContinuation<Unit>)
}
