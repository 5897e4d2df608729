package unnamed

// Where a type is used.
enum class TypeUsage { COMMON, SUPERTYPE }
