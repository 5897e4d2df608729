/*
 * A one-argument function that records every argument in call order, including duplicates and
 * nulls.
 */
package unnamed

class HandlerCallback(@JvmField val kind: Int) : (Any?) -> Unit {
    val received = ArrayList<Any?>()

    override fun invoke(message: Any?) {
        received.add(message)
    }
}
