package unnamed

object Capitalization {
    // The name with its first letter in upper case.
    @JvmStatic
    fun capitalize(name: String): String = name.replaceFirstChar { it.uppercaseChar() }
}
