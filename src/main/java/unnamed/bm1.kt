package unnamed

// A migration step from one schema version to another.
abstract class bm1(@JvmField val startVersion: Int, @JvmField val endVersion: Int) {
    abstract fun a(db: pm0)
}
