package unnamed

import kotlinx.coroutines.flow.Flow

interface ValueStream : Flow<Any?>
