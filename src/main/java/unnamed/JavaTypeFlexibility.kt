package unnamed

// Which bound of a flexible type is being resolved.
enum class JavaTypeFlexibility { INFLEXIBLE, FLEXIBLE_UPPER_BOUND, FLEXIBLE_LOWER_BOUND }
