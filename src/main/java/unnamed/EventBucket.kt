package unnamed

import java.io.Serializable

// The events of one key waiting to be sent.
class EventBucket(events: List<Serializable>) {
    private val events = ArrayList(events)

    @Synchronized
    fun snapshot(): List<Serializable> = ArrayList(events)
}
