package unnamed

typealias rh2 = SimpleType
