/*
 * A job that reports whether it is still active, gives its cancellation cause, and accepts
 * handlers to run when it ends.
 */
package unnamed

interface JobHandle {
    fun isActive(): Boolean
    fun cancellationCause(): Throwable
    fun registerHandler(onCancelling: Boolean, invokeImmediately: Boolean, handler: (Throwable?) -> Unit): HandlerRegistration
}
