package unnamed

// Handles a method call on a channel and answers through the result.
interface MethodCallHandler {
    fun onMethodCall(call: MethodCall, result: MethodResult)
}
