/*
 * A Prf subtype that declares no members of its own.
 */
package unnamed

interface ShortInputPrf : Prf
