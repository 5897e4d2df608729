package unnamed

object Capitalization {
    // The name with its first letter in upper case.
    @JvmStatic
    fun A(name: String): String = name.replaceFirstChar { it.uppercaseChar() }
}
