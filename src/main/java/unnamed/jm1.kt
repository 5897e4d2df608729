package unnamed

// A class: W its type constructor.
open class jm1(@JvmField val fqName: String, private val constructor: TypeConstructor) : ClassifierDescriptor {
    fun W(): TypeConstructor = constructor
}
