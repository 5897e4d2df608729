package unnamed

// The open helper of the work database: q the database. r validates the schema after a
// migration (c true when valid, b the problem), g creates the tables.
class WorkDatabaseOpenHelper(@JvmField val q: RoomDatabase) {
    class Validation(@JvmField val c: Boolean, @JvmField val b: String?)

    companion object {
        @JvmStatic
        fun r(db: FrameworkSQLiteDatabase): Validation {
            db.h("PRAGMA table_info(`Dependency`)").use { cursor ->
                val columns = HashSet<String>()
                while (cursor.moveToNext()) {
                    columns.add(cursor.getString(1))
                }
                return if (columns.containsAll(listOf("work_spec_id", "prerequisite_id"))) {
                    Validation(true, null)
                } else {
                    Validation(false, "Dependency(androidx.work.impl.model.Dependency).\n Found:\n$columns")
                }
            }
        }

        @JvmStatic
        fun g(db: FrameworkSQLiteDatabase) {
            db.e("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`))")
            db.e("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))")
            db.e("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, PRIMARY KEY(`tag`))")
            db.e("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`))")
            db.e("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, PRIMARY KEY(`name`))")
            db.e("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`))")
            db.e("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, PRIMARY KEY(`key`))")
        }
    }
}
