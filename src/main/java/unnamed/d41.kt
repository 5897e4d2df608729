package unnamed

// The JVM primitive types by their Java names.
enum class d41(private val javaName: String, private val kotlinName: String) {
    BOOLEAN("boolean", "Boolean"),
    CHAR("char", "Char"),
    BYTE("byte", "Byte"),
    SHORT("short", "Short"),
    INT("int", "Int"),
    FLOAT("float", "Float"),
    LONG("long", "Long"),
    DOUBLE("double", "Double");

    fun c(): zy1 = zy1(kotlinName)

    companion object {
        @JvmStatic
        fun b(name: String): d41 = entries.first { it.javaName == name }
    }
}
