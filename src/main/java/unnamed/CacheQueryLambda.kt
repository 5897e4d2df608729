/*
 * Reads one stored value once: it builds a key from arg, wraps the store's data flow in a lookup
 * flow chosen by kind, and suspends for the first value.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class CacheQueryLambda(
    private val arg: String,
    private val owner: PreferenceReader,
    private val kind: Int
) {
  suspend fun invoke(coroutineScope: CoroutineScope): Any? {
    val key = PreferenceKey(arg)
      val data = (StoreProvider.get(owner.context) as StoreWrapper).delegate.data
      // Each kind reads the key's value from the store data through its own flow
      val flow: Flow<Any?> = when (kind) {
          0 -> { ValueLookupFlow(data, key, 0) }
          1 -> { PluginValueFlow(data, key, owner) }
          2 -> { IndexedLookupFlow(data, key, 26, false) }
          else -> { TypedDelegateHolder(data, 28, key) }
      }
    // first() suspends until an emission arrives and then stops collecting; coroutineScope is not
    // used.
    return flow.first()

  }
}
