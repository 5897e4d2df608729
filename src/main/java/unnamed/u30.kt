package unnamed

// The database's access object of the given kind.
class u30(@JvmField val a: RoomDatabase, @JvmField val kind: Int)
