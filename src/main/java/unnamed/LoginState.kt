/*
 * Two atomic flags, loading and result, both starting false.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

class LoginState {
    @JvmField
    val loading = AtomicBoolean()

    @JvmField
    val result = AtomicBoolean()
}
