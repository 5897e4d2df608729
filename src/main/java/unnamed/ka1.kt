package unnamed

typealias ka1 = KotlinType
