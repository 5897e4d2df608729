package unnamed

import kotlin.coroutines.CoroutineContext

// A producer scope's job as a context element: awaitClose checks it is running in its own producer.
interface ProducerHandle : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*>
        get() = JobKeyHolder.KEY

    fun onClose(callback: ContinuationCallback)
}
