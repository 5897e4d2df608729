/*
 * Declares conversion of a list to one string and back to a list of nullable strings.
 */
package unnamed

interface StringListConverter {
    fun serializeList(names: List<*>): String

    fun deserializeStringList(serialized: String?): List<String?>
}
