package unnamed

// The kinds of file a fetched document is cached as.
enum class FileExtension(@JvmField val b: String) {
    JSON(".json"),
    ZIP(".zip");

    fun a(): String = ".temp$b"
}
