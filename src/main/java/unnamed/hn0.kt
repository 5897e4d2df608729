package unnamed

// Describes a method's parameters and return type to the builder.
fun interface hn0 {
    fun g(builder: jh2)
}
