package unnamed

// A database configuration: d holds in q the migrations by start and end version, j whether a
// migration is required, k whether a downgrade may drop the tables.
class DatabaseConfiguration(@JvmField val d: ValueHolder, @JvmField val j: Boolean, @JvmField val k: Boolean)
