/*
 * Holds an integer capacity fixed at construction and nothing else.
 */
package unnamed

class SharedCache(val capacity: Int)
