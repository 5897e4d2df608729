/*
 * Empty when every group is empty, or when there are none; iteration yields each group's elements
 * in order.
 */
package unnamed

class CompositeElementGroup(private val groups: Array<ElementGroup>) : ElementGroup {
    override fun isEmpty(): Boolean = groups.all { it.isEmpty() }
    override fun iterator(): Iterator<Any> = groups.asSequence().flatMap { it.asSequence() }.iterator()
}
