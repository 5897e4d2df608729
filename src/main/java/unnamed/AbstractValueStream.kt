package unnamed

import kotlinx.coroutines.flow.FlowCollector

// A value stream collected through G.
interface AbstractValueStream : ValueStream {
    suspend fun G(v: FlowCollector<Any?>)

    override suspend fun collect(collector: FlowCollector<Any?>) = G(collector)
}
