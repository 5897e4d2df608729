package unnamed

// The action run on a collector before the upstream is collected.
fun interface OnStartAction {
    suspend fun onStart(collector: SafeCollector)
}
