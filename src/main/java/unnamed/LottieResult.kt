package unnamed

// The result of a fetch: the parsed value, or the failure.
class LottieResult {
    @JvmField
    val value: Any?

    @JvmField
    val exception: Throwable?

    constructor(value: Any?) {
        this.value = value
        exception = null
    }

    constructor(error: Throwable) {
        value = null
        exception = error
    }
}
