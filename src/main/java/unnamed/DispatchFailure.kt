package unnamed

// A failure raised while dispatching a coroutine, carrying the original cause.
class DispatchFailure(val wrapped: Throwable) : RuntimeException(wrapped)
