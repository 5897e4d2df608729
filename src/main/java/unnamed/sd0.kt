package unnamed

// The kinds of file a fetched document is cached as.
enum class sd0(@JvmField val b: String) {
    JSON(".json"),
    ZIP(".zip");

    fun a(): String = ".temp$b"
}
