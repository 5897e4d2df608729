package unnamed

// A name table: strings and qualified names by index.
interface NameResolver {
    fun getString(i: Int): String
    fun j(i: Int): String
    fun o(i: Int): Boolean
}
