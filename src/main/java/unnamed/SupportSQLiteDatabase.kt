package unnamed

// A database that statements can run on.
interface SupportSQLiteDatabase
