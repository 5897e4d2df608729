/*
 * Immutable holder of a single integer kind, exposed as a field.
 */
package unnamed

class VariantFactory(@JvmField val kind: Int)
