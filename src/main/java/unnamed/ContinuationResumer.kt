/*
 * Resumes a continuation with the given result. Any Exception thrown while resuming is rethrown,
 * except that one whose class is kotlinx's DispatchException becomes a DispatchFailure wrapping
 * its cause.
 */
package unnamed

import kotlin.coroutines.Continuation

object ContinuationResumer {
    @JvmStatic
    fun resumeCancellable(result: Result<Any?>, continuation: Continuation<*>) {
        try {
            @Suppress("UNCHECKED_CAST")
            (continuation as Continuation<Any?>).resumeWith(result)
        } catch (e: Exception) {
            // kotlinx wraps a dispatcher's own failure in its internal DispatchException.
            throw if (e.javaClass.name == "kotlinx.coroutines.DispatchException") DispatchFailure(e.cause!!) else e
        }
    }
}
