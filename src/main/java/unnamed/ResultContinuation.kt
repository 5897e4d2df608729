package unnamed

// A continuation resumed once with the outcome of a request.
fun interface ResultContinuation {
    fun resumeWith(result: Result<Any?>)
}
