package unnamed

interface cx1 {
    fun l(first: TypeConstructor?, second: TypeConstructor?): Boolean
}
