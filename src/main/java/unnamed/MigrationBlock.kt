/*
 * Threads the data through the migrations: each one tests and transforms what the previous one
 * produced, and when none applies the input comes back unchanged.
 */
package unnamed

// Runs each migration that applies to the data, in order, and records its clean-up.
class MigrationBlock(private val migrations: List<*>, private val cleanUps: MutableList<SuspendAction>, private val continuation: Any?) {
    interface Migration {
        suspend fun shouldMigrate(data: Any?): Boolean
        suspend fun migrate(data: Any?): Any?
        suspend fun cleanUp()
    }

    suspend fun invoke(data: Any?): Any? {
        var current = data
        for (item in migrations) {
            // Each item is cast, so an entry that is not a Migration throws ClassCastException.
            val migration = item as Migration
            if (migration.shouldMigrate(current)) {
                // The clean-up is recorded before migrate runs, so it stays registered even if
                // migrate then throws.
                cleanUps.add(object : SuspendAction {
                    override suspend fun execute(): Any? = migration.cleanUp()
                })
                current = migration.migrate(current)
            }
        }
        return current
    }
}
