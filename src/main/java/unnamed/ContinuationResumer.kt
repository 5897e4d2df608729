package unnamed

import kotlin.coroutines.Continuation

object ContinuationResumer {
    @JvmStatic
    fun resumeCancellable(result: Result<Any?>, continuation: Continuation<*>) {
        @Suppress("UNCHECKED_CAST")
        (continuation as Continuation<Any?>).resumeWith(result)
    }
}
