// Stand-in for WorkManager's generated Room database: the work database on an open SQLite database.
package androidx.work.impl

import android.database.sqlite.SQLiteDatabase
import unnamed.h92

class WorkDatabase_Impl(db: SQLiteDatabase) : h92(db)
