package unnamed

// Forwards the calls of a channel to the holder that set it up.
class qy2(@JvmField val kind: Int, @JvmField val target: Any) : la1 {
    override fun n(call: xl1, result: gj0) = (target as la1).n(call, result)
}
