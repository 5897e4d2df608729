/*
 * Immutable holder of one integer kind, read directly as a field.
 */
package unnamed

class VariantHandler(@JvmField val kind: Int)
