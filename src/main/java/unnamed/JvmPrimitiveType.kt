/*
 * Maps each Java primitive keyword to its Kotlin name and builds the matching PrimitiveType from
 * that name.
 */
package unnamed

// The JVM primitive types by their Java names.
enum class JvmPrimitiveType(private val javaName: String, private val kotlinName: String) {
    BOOLEAN("boolean", "Boolean"),
    CHAR("char", "Char"),
    BYTE("byte", "Byte"),
    SHORT("short", "Short"),
    INT("int", "Int"),
    FLOAT("float", "Float"),
    LONG("long", "Long"),
    DOUBLE("double", "Double");

    fun getPrimitiveType(): PrimitiveType = PrimitiveType(kotlinName)

    companion object {
        // Throws NoSuchElementException when no constant has that Java keyword, for example "void"
        // or "Int".
        @JvmStatic
        fun get(name: String): JvmPrimitiveType = entries.first { it.javaName == name }
    }
}
