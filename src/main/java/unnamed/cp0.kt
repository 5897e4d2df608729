package unnamed

typealias cp0 = CanceledError
