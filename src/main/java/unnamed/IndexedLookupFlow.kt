/*
 * A ValueLookupFlow that carries one extra read-only boolean.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

class IndexedLookupFlow(data: Flow<*>, key: PreferenceKey, kind: Int, @JvmField val flag: Boolean) : ValueLookupFlow(data, key, kind)
