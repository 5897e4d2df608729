/*
 * Holds a suspending loader that produces a nullable value.
 */
package unnamed

class LoaderHolder(@JvmField val loader: Loader) {
    fun interface Loader {
        suspend fun load(): Any?
    }
}
