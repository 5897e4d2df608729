/*
 * Declares an empty open class with no members, which subclasses may extend.
 */
package unnamed

open class tl1
