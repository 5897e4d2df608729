package unnamed

object fl2 {
    // Whether s contains part.
    @JvmStatic
    fun J(s: CharSequence, part: CharSequence): Boolean = s.contains(part)
}
