package unnamed

object ClassNameEscaper {
    // A parameter type in a descriptor: one-character types stay, class names are wrapped.
    @JvmField
    val escape: (Any?) -> CharSequence = { type ->
        val name = type as String
        if (name.length > 1) "L$name;" else name
    }
}
