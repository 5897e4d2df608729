/*
 * Holds one coroutine Mutex, exposed as a plain field to Java callers.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex

class ChannelHolder {
    @JvmField
    val mutex: Mutex = Mutex()
}
