package unnamed

interface TypeConstructorEquality {
    fun l(first: TypeConstructor?, second: TypeConstructor?): Boolean
}
