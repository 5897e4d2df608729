package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

// A scope that forwards its completion to the caller's continuation.
open class ScopedCoroutine(override val context: CoroutineContext, private val uCont: Continuation<Any?>) : Continuation<Any?>, CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = context

    override fun resumeWith(result: Result<Any?>) {
        uCont.resumeWith(result)
    }
}
