// Stand-in for WorkManager's generated Room database: the work database on an open SQLite database;
// a new one (version 0) gets its tables.
package androidx.work.impl

import android.database.sqlite.SQLiteDatabase
import unnamed.h92
import unnamed.k92
import unnamed.pm0

class WorkDatabase_Impl(db: SQLiteDatabase) : h92(db) {
    init {
        if (db.version == 0) k92.g(pm0(db))
    }
}
