/*
 * A functional interface, usable as a Kotlin lambda, that receives TimedCues values.
 */
package unnamed

fun interface CueSink {
    fun accept(cues: TimedCues)
}
