package unnamed

// The action run on a collector before the upstream is collected.
fun interface c10 {
    suspend fun h(collector: da2)
}
