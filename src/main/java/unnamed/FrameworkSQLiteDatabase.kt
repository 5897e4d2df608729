package unnamed

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

// A database handle that runs queries and statements.
open class FrameworkSQLiteDatabase(@JvmField val a: SQLiteDatabase) : SupportSQLiteDatabase {
    fun query(sql: String): Cursor = a.rawQuery(sql, null)

    fun execSQL(sql: String) {
        a.execSQL(sql)
    }
}
