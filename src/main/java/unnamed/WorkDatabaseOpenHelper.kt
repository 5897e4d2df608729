/*
 * Checks that a database's Dependency table has its two key columns, and creates seven tables.
 * Both helpers are static and work only on the database passed in; the Validation result carries a
 * flag and, on failure, a message listing the columns found.
 */
package unnamed

// The open helper of the work database: validates the schema after a migration and creates
// the tables.
class WorkDatabaseOpenHelper(@JvmField val database: RoomDatabase) {
    /**
     * onValidateSchema pairs true with a null message and false with the found-columns text.
     */
    class Validation(@JvmField val isValid: Boolean, @JvmField val expectedFoundMessage: String?)

    companion object {
        @JvmStatic
        fun onValidateSchema(db: FrameworkSQLiteDatabase): Validation {
            db.query("PRAGMA table_info(`Dependency`)").use { cursor ->
                val columns = HashSet<String>()
                while (cursor.moveToNext()) {
                    columns.add(cursor.getString(1))
                }
                // Extra columns still pass. A missing table yields no rows, so the set is empty
                // and validation fails.
                return if (columns.containsAll(listOf("work_spec_id", "prerequisite_id"))) {
                    Validation(true, null)
                } else {
                    Validation(false, "Dependency(androidx.work.impl.model.Dependency).\n Found:\n$columns")
                }
            }
        }

        @JvmStatic
        fun createAllTables(db: FrameworkSQLiteDatabase) {
            // IF NOT EXISTS turns each statement into a no-op on an existing table, so calling
            // this again changes nothing.
            db.execSQL("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, PRIMARY KEY(`tag`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, PRIMARY KEY(`name`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, PRIMARY KEY(`key`))")
        }
    }
}
