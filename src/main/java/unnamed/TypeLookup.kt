package unnamed

// The type table of a metadata file: types stored once and referred to by index.
class TypeLookup(private val types: List<TypeProto>) {
    fun typeAt(index: Int): TypeProto = types[index]
}
