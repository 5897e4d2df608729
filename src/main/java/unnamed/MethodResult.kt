package unnamed

// The answer to a method call: d success, a error, b not implemented.
interface MethodResult {
    fun d(result: Any?)

    fun a(code: String, message: String?, details: Any?)

    fun b()
}
