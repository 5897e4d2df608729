/*
 * Holds one keyed registry, fixed at construction.
 */
package unnamed

class RegistryHolder(@JvmField val registry: KeyedRegistry)
