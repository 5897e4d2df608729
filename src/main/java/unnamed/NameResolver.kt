package unnamed

// A name table: strings and qualified names by index.
interface NameResolver {
    fun getString(i: Int): String
    fun getQualifiedClassName(i: Int): String
    fun isLocalClassName(i: Int): Boolean
}
