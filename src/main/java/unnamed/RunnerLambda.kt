/*
 * Holds an arity, an optional completion continuation and an integer kind, with no behaviour of
 * its own.
 */
package unnamed

import kotlin.coroutines.Continuation

class RunnerLambda(val arity: Int, val completion: Continuation<*>?, val kind: Int)
