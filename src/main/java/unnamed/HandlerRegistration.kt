/*
 * A single call that undoes a registration, as returned by JobImpl when a handler is attached.
 */
package unnamed

fun interface HandlerRegistration {
    fun dispose()
}
