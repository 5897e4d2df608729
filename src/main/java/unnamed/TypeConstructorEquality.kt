/*
 * Decides whether two type constructors, either of which may be null, count as equal.
 */
package unnamed

interface TypeConstructorEquality {
    fun areEqual(first: TypeConstructor?, second: TypeConstructor?): Boolean
}
