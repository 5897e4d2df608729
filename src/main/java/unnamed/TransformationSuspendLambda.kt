/*
 * Runs every lambda queued on the holder once against one shared Scope and then empties the queue.
 * It sets the release flag while holding the mutex. It returns the last value seen, with its hash
 * (0 for null) and a counter reading.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex

suspend fun Transformation.transform(holder: Holder): TransformResult {
    val mutex = Mutex()
    val unreleased = Flag()

    val lastValue = Box<Any?>()
        .apply {
            p = this@transform.fetch(true).value
        }

    val context = Scope(
        mutex = mutex,
        released = unreleased,
        lastValue = lastValue,
        transformation = this@transform,
    )

    holder.functions?.forEach { lambda ->
        lambda(context)
    }

    holder.functions = null

    mutex.lock()
    try {
        unreleased.p = true
    } finally {
        mutex.unlock(null)
    }

    val value = lastValue.p
    return TransformResult(value, value?.hashCode() ?: 0, counter().read())
}
