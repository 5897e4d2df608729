/*
 * A data class carrying a value, a hash and a count; equality and hashing use all three.
 */
package unnamed

data class TransformResult(val value: Any?, val hash: Int, val count: Int)
