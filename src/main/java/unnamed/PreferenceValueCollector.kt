package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Emits to v the value stored under key in each snapshot of the store's data.
class PreferenceValueCollector(private val v: FlowCollector<Any?>, private val key: PreferenceKey, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        v.emit((value as Map<*, *>)[key])
    }
}
