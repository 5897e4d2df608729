/*
 * Carries an integer kind and exposes the coroutine interceptor key as a shared static field.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor

class SharedCallback(@JvmField val kind: Int) {
    companion object {
        @JvmField
        val interceptorKey: ContinuationInterceptor.Key = ContinuationInterceptor
    }
}
