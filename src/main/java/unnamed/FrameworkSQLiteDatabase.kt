package unnamed

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

// A database handle that runs queries and statements.
open class FrameworkSQLiteDatabase(@JvmField val database: SQLiteDatabase) : SupportSQLiteDatabase {
    fun query(sql: String): Cursor = database.rawQuery(sql, null)

    fun execSQL(sql: String) {
        database.execSQL(sql)
    }
}
