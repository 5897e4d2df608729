package unnamed

class RegistryEntry(@JvmField val a: RegistryMarker, @JvmField val b: RegistryHolder)
