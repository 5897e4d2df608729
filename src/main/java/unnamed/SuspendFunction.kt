/*
 * Declares one suspending invoke that takes an untyped argument and returns an untyped result.
 */
package unnamed

interface SuspendFunction {
    suspend fun invoke(scope: Any?): Any?
}
