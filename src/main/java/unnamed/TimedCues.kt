/*
 * Groups a list of cues with a start time and a duration, all fixed at construction.
 */
package unnamed

class TimedCues(@JvmField val cues: List<Any>, @JvmField val startTimeUs: Long, @JvmField val durationUs: Long)
