package unnamed

// Forwards the calls of a channel to the holder that set it up. The platform-views channel (kind 12)
// is the engine's, whose stand-in implements none of its calls.
class MethodCallForwarder(@JvmField val kind: Int, @JvmField val target: Any) : MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodResult) = if (kind == 12) result.notImplemented() else (target as MethodCallHandler).onMethodCall(call, result)
}
