package unnamed

typealias wv2 = Variance
