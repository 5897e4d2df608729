package unnamed

// The database's access object of the given kind.
class EntityInsertionAdapter(@JvmField val a: RoomDatabase, @JvmField val kind: Int)
