package unnamed

// Where a type is used.
enum class ls2 { COMMON, SUPERTYPE }
