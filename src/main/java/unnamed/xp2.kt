package unnamed

// A resolved name: p the package segments, q the class segments, r whether it is local.
class xp2(@JvmField val p: Any?, @JvmField val q: Any?, @JvmField val r: Any?)
