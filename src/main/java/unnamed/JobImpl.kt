/*
 * Stays active until the first cancel call, and guards its handler list, its state and its cause
 * with its own monitor. Handlers attached while the job is active wait in the list. cancel takes a
 * snapshot of the list and clears it under the lock, but calls the handlers outside the lock, so a
 * handler can call back into the job without deadlock. A handler attached after cancel runs at
 * once, with the stored cause, only when invokeImmediately is set; in either case it gets a
 * registration that does nothing.
 */
package unnamed

import java.util.concurrent.CancellationException

open class JobImpl : JobHandle {
    private val handlers = ArrayList<CompletionCallback>()
    private var active = true
    private var cause: Throwable? = null

    override fun isActive(): Boolean = synchronized(this) { active }

    override fun cancellationCause(): Throwable = synchronized(this) {
        // Asking for the cause before cancel throws IllegalStateException. A cause that is not a
        // CancellationException, including null, is wrapped in a new CancellationException.
        check(!active) { "Job is still active" }
        cause as? CancellationException ?: CancellationException("Job was cancelled").also { it.initCause(cause) }
    }

    fun attachHandler(invokeImmediately: Boolean, handler: CompletionCallback): HandlerRegistration {
        synchronized(this) {
            if (active) {
                handlers.add(handler)
                return HandlerRegistration { synchronized(this) { handlers.remove(handler) } }
            }
        }
        if (invokeImmediately) handler.invoke(cause)
        return HandlerRegistration {}
    }

    override fun registerHandler(onCancelling: Boolean, invokeImmediately: Boolean, handler: (Throwable?) -> Unit): HandlerRegistration =
        attachHandler(invokeImmediately, object : CompletionCallback() {
            override fun isOnCancelling() = onCancelling
            override fun invoke(cause: Throwable?) = handler(cause)
        })

    // Ends the job; every attached handler is called once with the cause.
    fun cancel(cause: Throwable?) {
        val toCall = synchronized(this) {
            // Later cancel calls return here, so handlers never run twice and the first cause is
            // kept.
            if (!active) return
            active = false
            this.cause = cause
            ArrayList(handlers).also { handlers.clear() }
        }
        toCall.forEach { it.invoke(cause) }
    }
}
