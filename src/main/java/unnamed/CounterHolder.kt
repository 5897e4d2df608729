/*
 * Wraps an AtomicInteger, typed as Any, starting at the given value.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class CounterHolder(initial: Int) {
    @JvmField
    val value: Any = AtomicInteger(initial)
}
