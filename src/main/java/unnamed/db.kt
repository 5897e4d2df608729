package unnamed

typealias db = Annotations
