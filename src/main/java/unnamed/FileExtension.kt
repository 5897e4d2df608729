package unnamed

// The kinds of file a fetched document is cached as.
enum class FileExtension(@JvmField val extension: String) {
    JSON(".json"),
    ZIP(".zip");

    fun tempExtension(): String = ".temp$extension"
}
