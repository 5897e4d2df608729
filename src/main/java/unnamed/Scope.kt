/*
 * Groups a mutex, a flag, a boxed last value and a transformation in one holder whose references
 * are fixed at construction.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex

class Scope(
    val mutex: Mutex,
    val released: Flag,
    val lastValue: Box<Any?>,
    val transformation: Transformation,
)
