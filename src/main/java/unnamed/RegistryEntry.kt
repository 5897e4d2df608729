/*
 * Pairs a registry marker with its holder.
 */
package unnamed

class RegistryEntry(@JvmField val marker: RegistryMarker, @JvmField val holder: RegistryHolder)
