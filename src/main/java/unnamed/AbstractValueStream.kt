/*
 * Routes Flow collection through one method: implementers write collectSafely, and collect
 * forwards each collector to it unchanged.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// A value stream collected through collectSafely.
interface AbstractValueStream : Flow<Any?> {
    suspend fun collectSafely(v: FlowCollector<Any?>)

    override suspend fun collect(collector: FlowCollector<Any?>) = collectSafely(collector)
}
