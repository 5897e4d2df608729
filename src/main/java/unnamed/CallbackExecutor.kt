/*
 * A functional Executor type, so a lambda can serve as one.
 */
package unnamed

import java.util.concurrent.Executor

fun interface CallbackExecutor : Executor
