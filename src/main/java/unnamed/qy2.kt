package unnamed

// Forwards the calls of a channel to the holder that set it up. The platform-views channel (kind 12)
// is the engine's, whose stand-in implements none of its calls.
class qy2(@JvmField val kind: Int, @JvmField val q: Any) : la1 {
    override fun n(call: xl1, result: gj0) = if (kind == 12) result.b() else (q as la1).n(call, result)
}
