package unnamed

// The database's access object of the given kind.
class EntityInsertionAdapter(@JvmField val database: RoomDatabase, @JvmField val kind: Int)
