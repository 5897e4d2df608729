package unnamed

// A migration step from one schema version to another.
abstract class SchemaMigration(@JvmField val startVersion: Int, @JvmField val endVersion: Int) {
    abstract fun migrate(db: FrameworkSQLiteDatabase)
}
