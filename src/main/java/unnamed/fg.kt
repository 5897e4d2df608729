package unnamed

// A continuation resumed once with the outcome of a request.
fun interface fg {
    fun g(result: Result<Any?>)
}
