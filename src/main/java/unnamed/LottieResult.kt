package unnamed

// The result of a fetch: a the parsed value, or b the failure.
class LottieResult {
    @JvmField
    val a: Any?

    @JvmField
    val b: Throwable?

    constructor(value: Any?) {
        a = value
        b = null
    }

    constructor(error: Throwable) {
        a = null
        b = error
    }
}
