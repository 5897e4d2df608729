/*
 * Describes a track of timed events: how many there are, the time of each by index, and the cues
 * at a given time.
 */
package unnamed

interface TimedTextTrack {
    fun eventCount(): Int
    fun eventTime(index: Int): Long
    fun cuesAt(timeUs: Long): List<Any>
}
