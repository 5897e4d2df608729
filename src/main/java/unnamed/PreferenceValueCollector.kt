package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Emits to the collector the value stored under key in each snapshot of the store's data.
class PreferenceValueCollector(private val collector: FlowCollector<Any?>, private val key: PreferenceKey, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit((value as Map<*, *>)[key])
    }
}
