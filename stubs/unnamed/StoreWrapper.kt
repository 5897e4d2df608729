// Stand-in for androidx DataStore's preferences store: data is a flow of the current key/value map.
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class StoreWrapper(@JvmField val delegate: Store) {
    class Store {
        private val state = MutableStateFlow<Map<PreferenceKey, Any?>>(emptyMap())

        @JvmField
        val data: AbstractValueStream = object : AbstractValueStream {
            override suspend fun collectSafely(v: FlowCollector<Any?>) = state.collect(v)
        }

        fun edit(change: (MutableMap<PreferenceKey, Any?>) -> Unit) {
            state.value = state.value.toMutableMap().also(change)
        }
    }
}
