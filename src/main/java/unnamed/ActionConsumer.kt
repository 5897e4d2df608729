/*
 * Accepts an action of any type for dispatch through a single method.
 */
package unnamed

interface ActionConsumer {
    fun dispatchAction(action: Any)
}
