/*
 * A functional interface with one no-argument run method, so lambdas fit.
 */
package unnamed

fun interface CloseAction {
    fun run()
}
