package unnamed

typealias eu2 = KotlinType
