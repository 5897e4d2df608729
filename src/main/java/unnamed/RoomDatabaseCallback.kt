package unnamed

// A callback of the database.
open class RoomDatabaseCallback
