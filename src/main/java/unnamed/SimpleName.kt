/*
 * Wraps a string as a name whose equality, hash and text all come from that string. The private
 * constructor leaves identifier as the only way to create one.
 */
package unnamed

// A name.
class SimpleName private constructor(private val value: String) {
    fun asString(): String = value

    override fun equals(other: Any?): Boolean = other is SimpleName && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value

    companion object {
        @JvmStatic
        fun identifier(name: String): SimpleName = SimpleName(name)
    }
}
