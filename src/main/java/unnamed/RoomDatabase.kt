/*
 * Runs queries on a platform SQLite database, binding a statement's arguments through a cursor
 * factory just before the cursor is made.
 */
package unnamed

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteDatabase
import android.os.CancellationSignal

// A database: queries run on it with the statement's arguments bound.
open class RoomDatabase(@JvmField val database: SQLiteDatabase) {
    @JvmField
    var mCallbacks: MutableList<RoomDatabaseCallback>? = null

    fun assertNotSuspendingTransaction() {
        // Fails with IllegalStateException only when a transaction is open and the current thread
        // does not hold the database lock.
        check(!database.inTransaction() || database.isDbLockedByCurrentThread) { "Cannot access database on a different coroutine context inherited from a suspending transaction." }
    }

    /**
     * The factory binds the statement's values into the compiled query before the cursor wraps it.
     * selectionArgs is null, so those values are the only arguments, and the signal can cancel the
     * query.
     */
    fun query(statement: RoomSQLiteQuery, signal: CancellationSignal?): Cursor =
        database.rawQueryWithFactory({ _, driver, table, query ->
            statement.bindTo(query)
            SQLiteCursor(driver, table, query)
        }, statement.sql, null, "", signal)
}
