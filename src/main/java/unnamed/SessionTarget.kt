/*
 * Declares a single finish operation for implementers to provide.
 */
package unnamed

interface SessionTarget {
    fun finish()
}
