package unnamed

// The answer to a method call: d success, a error, b not implemented.
interface gj0 {
    fun d(result: Any?)

    fun a(code: String, message: String?, details: Any?)

    fun b()
}
