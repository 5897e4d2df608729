/*
 * An empty open class that subclasses may extend; it declares no members.
 */
package unnamed

open class MatrixOwner
