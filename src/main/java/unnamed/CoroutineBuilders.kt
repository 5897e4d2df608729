/*
 * Java-callable wrappers around coroutine primitives: running a SuspendFunction in another context
 * via withContext, creating an unstarted coroutine with a receiver, and intercepting a
 * continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.withContext

object CoroutineBuilders {
    /**
     * The block receives the CoroutineScope that withContext provides.
     */
    @JvmStatic
    suspend fun switchContext(context: CoroutineContext, block: SuspendFunction): Any? =
        withContext(context) { block.invoke(this) }

    /**
     * Nothing runs until the returned continuation is resumed with Unit; completion then receives
     * the block's result.
     */
    @JvmStatic
    fun createCoroutineUnintercepted(block: SuspendFunction, receiver: Any?, completion: Continuation<Any?>): Continuation<Unit> =
        (suspend { block.invoke(receiver) }).createCoroutineUnintercepted(completion)

    @JvmStatic
    fun <T> intercepted(continuation: Continuation<T>): Continuation<T> = continuation.intercepted()
}
