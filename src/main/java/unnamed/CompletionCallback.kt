/*
 * Base for completion handlers; invoke takes the cause, and isOnCancelling defaults to false.
 */
package unnamed

abstract class CompletionCallback {
    open fun isOnCancelling(): Boolean = false
    abstract fun invoke(cause: Throwable?)
}
