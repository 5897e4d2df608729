package unnamed

/**
 * Holds only a capacity value fixed at construction.
 */
class BufferPool(val capacity: Int)
