/*
 * A Prf subtype that adds no members of its own.
 */
package unnamed

interface LongInputPrf : Prf
