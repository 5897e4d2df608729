package unnamed

// A class and its type constructor.
open class SimpleClassDescriptor(@JvmField val fqName: String, private val constructor: TypeConstructor) : ClassifierDescriptor {
    fun getTypeConstructor(): TypeConstructor = constructor
}
