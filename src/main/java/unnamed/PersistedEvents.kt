package unnamed

import java.io.Serializable

// App events waiting to be sent, by access token and app id; written to disk between sessions.
class PersistedEvents : Serializable {
    private val events = HashMap<EventKey, MutableList<Serializable>>()

    fun addEvents(key: EventKey, list: List<Serializable>) {
        events.getOrPut(key) { ArrayList() }.addAll(list)
    }

    operator fun get(key: EventKey): List<Serializable>? = events[key]
}
