/*
 * Holds a volatile current value and a read counter. fetch snapshots the value, its hash (zero for
 * null) and the counter.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class Transformation(@Volatile var current: Any?) {
    private val reads = Counter()

    // A refreshing fetch counts as one read of the current value.
    fun fetch(refresh: Boolean): TransformResult {
        val count = if (refresh) reads.increment() else reads.read()
        // current is read once, so the value and its hash match even if another thread replaces it
        // meanwhile.
        val value = current
        return TransformResult(value, value?.hashCode() ?: 0, count)
    }

    fun counter(): Counter = reads

    class Counter {
        private val count = AtomicInteger()

        fun increment(): Int = count.incrementAndGet()

        fun read(): Int = count.get()
    }
}
