/*
 * Wraps a coroutine Mutex. runLocked suspends until it holds the lock and releases it after the
 * block returns or throws. runIfUnlocked never waits: it tells the action whether the lock was
 * taken and releases it only in that case.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.sync.Mutex

class SuspendMutexRunner(label: String) {
    val mutex = Mutex()
    val counter = CounterHolder(2)
    val runner: TaskRunner

    init {
        val block = RunnerLambda(2, null, 0)
        runner = TaskRunner(14, block)
    }

    fun getCount(): Int = (counter.value as AtomicInteger).get()

    suspend fun runLocked(block: SuspendAction): Any? {
        mutex.lock()
        try {
            return block.execute()
        } finally {
            mutex.unlock(null)
        }
    }

    suspend fun runIfUnlocked(action: SuspendFunction): Any? {
        val locked = mutex.tryLock()
        try {
            return action.invoke(locked)
        } finally {
            if (locked) {
                mutex.unlock(null)
            }
        }
    }
}
