package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

object FlowReader {
    @JvmStatic
    suspend fun first(flow: Flow<Any?>): Any? = flow.first()
}
