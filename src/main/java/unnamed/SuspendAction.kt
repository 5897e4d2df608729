/*
 * Declares a suspending execute, plus a default run that calls it and discards its result.
 */
package unnamed

interface SuspendAction {
    suspend fun execute(): Any?

    suspend fun run() {
        execute()
    }
}
