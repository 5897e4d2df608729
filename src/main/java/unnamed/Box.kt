/*
 * A mutable holder for one nullable value, kept in field p.
 */
package unnamed

class Box<T> {
    @JvmField
    var p: T? = null
}
