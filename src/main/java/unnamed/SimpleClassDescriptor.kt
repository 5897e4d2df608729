package unnamed

// A class: W its type constructor.
open class SimpleClassDescriptor(@JvmField val fqName: String, private val constructor: TypeConstructor) : ClassifierDescriptor {
    fun W(): TypeConstructor = constructor
}
