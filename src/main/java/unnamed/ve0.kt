package unnamed

import kotlinx.coroutines.flow.FlowCollector

typealias ve0 = FlowCollector<Any?>
