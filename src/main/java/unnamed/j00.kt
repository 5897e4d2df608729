package unnamed

typealias j00 = BinaryMessenger
