package unnamed

typealias jp0 = InterruptedError
