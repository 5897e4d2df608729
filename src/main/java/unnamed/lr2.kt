package unnamed

typealias lr2 = TypeConstructor
