package unnamed

// The qualifiers of a method: its return type's and each parameter's.
class qx1(@JvmField val a: qr2, @JvmField val b: List<qr2>)
