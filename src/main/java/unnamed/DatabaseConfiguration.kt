package unnamed

// A database configuration: the migration container holds in q the migrations by start and end
// version.
class DatabaseConfiguration(@JvmField val migrationContainer: ValueHolder, @JvmField val requireMigration: Boolean, @JvmField val allowDestructiveMigrationOnDowngrade: Boolean)
