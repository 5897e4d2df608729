package unnamed

// Replaces the stored data with what the transform returns for the current data.
fun interface DataUpdater {
    suspend fun update(transform: MigrationBlock)
}
