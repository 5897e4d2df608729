package unnamed

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteDatabase
import android.os.CancellationSignal

// A database: queries run on a, with the statement's arguments bound.
open class RoomDatabase(@JvmField val a: SQLiteDatabase) {
    @JvmField
    var mCallbacks: MutableList<RoomDatabaseCallback>? = null

    fun assertNotSuspendingTransaction() {
        check(!a.inTransaction() || a.isDbLockedByCurrentThread) { "Cannot access database on a different coroutine context inherited from a suspending transaction." }
    }

    fun query(statement: RoomSQLiteQuery, signal: CancellationSignal?): Cursor =
        a.rawQueryWithFactory({ _, driver, table, query ->
            statement.bindTo(query)
            SQLiteCursor(driver, table, query)
        }, statement.sql, null, "", signal)
}
