/*
 * Callbacks for a cache hit, a cache failure and ad request signals.
 */
package unnamed

interface CacheCallback {
    fun onCacheHit(cont: Any?)

    fun onCacheFailure(th: Throwable)

    fun onAdRequestSignals(sCont: Any): Any?
}
