package unnamed

// Forwards the calls of a channel to the holder that set it up.
class qy2(@JvmField val kind: Int, @JvmField val q: Any) : la1 {
    override fun n(call: xl1, result: gj0) = (q as la1).n(call, result)
}
