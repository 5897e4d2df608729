package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

// A collector that forwards to the wrapped collector while the start action runs, until it is released.
class SafeCollector(private val collector: FlowCollector<Any?>, @JvmField val context: CoroutineContext) : FlowCollector<Any?> {
    private var released = false

    override suspend fun emit(value: Any?) {
        check(!released) { "Collector used after the start action returned" }
        collector.emit(value)
    }

    fun releaseIntercepted() {
        released = true
    }
}
