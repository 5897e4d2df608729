// Stand-in for androidx DataStore's preferences store: data is a flow of the current key/value map.
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

class StoreWrapper(@JvmField val delegate: Store) {
    class Store {
        @JvmField
        val data = MutableStateFlow<Map<PreferenceKey, Any?>>(emptyMap())

        fun edit(change: (MutableMap<PreferenceKey, Any?>) -> Unit) {
            data.value = data.value.toMutableMap().also(change)
        }
    }
}
