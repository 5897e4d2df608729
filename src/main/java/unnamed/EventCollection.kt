/*
 * Maps event keys to buckets; keys returns a copy taken while holding the lock.
 */
package unnamed

class EventCollection {
    @JvmField
    val buckets = HashMap<EventKey, EventBucket>()

    @Synchronized
    fun keys(): Set<EventKey> = HashSet(buckets.keys)
}
