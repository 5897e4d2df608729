/*
 * An iterable of non-null elements that can also report whether it is empty.
 */
package unnamed

interface ElementGroup : Iterable<Any> {
    fun isEmpty(): Boolean
}
