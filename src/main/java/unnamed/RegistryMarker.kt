/*
 * Makes markers. Each call to create returns a new instance that is equal only to itself.
 */
package unnamed

class RegistryMarker {
    companion object {
        @JvmStatic
        fun create(): RegistryMarker = RegistryMarker()
    }
}
