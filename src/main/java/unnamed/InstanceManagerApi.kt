/*
 * Removes the strong reference held for an identifier, or clears the whole manager.
 */
package unnamed

interface InstanceManagerApi {
    fun removeStrongReference(identifier: Long)
    fun clear()
}
