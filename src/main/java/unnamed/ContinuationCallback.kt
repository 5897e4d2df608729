package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

// Resumes a suspended continuation with Unit when the channel is closed.
class ContinuationCallback(val kind: Int, private val cont: CancellableContinuation<Unit>) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (cont.isActive) {
            cont.resume(Unit)
        }
    }
}
