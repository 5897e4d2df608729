package unnamed

// A resolved name: p the package segments, q the class segments, r whether it is local.
class NameSegments(@JvmField val p: Any?, @JvmField val q: Any?, @JvmField val r: Any?)
