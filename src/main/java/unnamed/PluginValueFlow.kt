/*
 * Looks up a key's values and passes each one through the owner's decode.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

class PluginValueFlow(data: Flow<*>, key: PreferenceKey, private val owner: PreferenceReader) : ValueLookupFlow(data, key, 1) {
    override fun transform(value: Any?): Any? = owner.decode(value)
}
