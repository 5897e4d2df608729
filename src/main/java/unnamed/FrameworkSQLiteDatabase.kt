package unnamed

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

// A database handle: h runs a query, e a statement.
open class FrameworkSQLiteDatabase(@JvmField val a: SQLiteDatabase) : SupportSQLiteDatabase {
    fun h(sql: String): Cursor = a.rawQuery(sql, null)

    fun e(sql: String) {
        a.execSQL(sql)
    }
}
