package unnamed

typealias zx1 = PreferenceKey
