/*
 * A single shared coroutine context key for finding a ProducerHandle element.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

object JobKeyHolder {
    @JvmField
    val KEY: CoroutineContext.Key<ProducerHandle> = object : CoroutineContext.Key<ProducerHandle> {}
}
