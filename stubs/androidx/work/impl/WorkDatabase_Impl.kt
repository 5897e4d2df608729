// Stand-in for WorkManager's generated Room database: the work database on an open SQLite database;
// a new one (version 0) gets its tables.
package androidx.work.impl

import android.database.sqlite.SQLiteDatabase
import unnamed.RoomDatabase
import unnamed.WorkDatabaseOpenHelper
import unnamed.FrameworkSQLiteDatabase

class WorkDatabase_Impl(db: SQLiteDatabase) : RoomDatabase(db) {
    init {
        if (db.version == 0) WorkDatabaseOpenHelper.createAllTables(FrameworkSQLiteDatabase(db))
    }
}
