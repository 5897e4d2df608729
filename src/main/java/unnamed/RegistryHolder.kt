package unnamed

class RegistryHolder(@JvmField val a: KeyedRegistry)
