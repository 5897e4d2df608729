package unnamed

object nl2 {
    // The name with its first letter in upper case.
    @JvmStatic
    fun A(name: String): String = name.replaceFirstChar { it.uppercaseChar() }
}
