package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits the value stored under the key for each snapshot of the store's data.
open class ValueLookupFlow(private val data: Flow<*>, private val key: PreferenceKey, @JvmField val kind: Int) : Flow<Any?> {
    open fun transform(value: Any?): Any? = value

    override suspend fun collect(collector: FlowCollector<Any?>) {
        data.collect { collector.emit(transform((it as Map<*, *>)[key])) }
    }
}
