/*
 * Holds an integer parallelism value fixed at construction, with no behaviour.
 */
package unnamed

class SingleThreadDispatcher(val parallelism: Int)
