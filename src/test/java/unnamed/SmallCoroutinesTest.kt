/*
 * Coroutine tests for a transformation that runs a holder's suspend functions on a shared scope,
 * and for a runner that guards suspend blocks with a Mutex. They check the produced values, that
 * one run consumes the holder's functions, and that the mutex is left unlocked after both normal
 * and failing blocks.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.withLock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class SmallCoroutinesTest {
    @Test
    fun transformRunsHolderFunctionsOnce() = runBlocking {
        // The first function appends under the scope's mutex and the second without it; both act
        // on the same lastValue, so "start" becomes "start+a+b", returned with its hashCode and a
        // count of 1.
        val transformation = Transformation("start")
        var seen: Scope? = null
        val holder = Holder(
            mutableListOf<suspend (Scope) -> Unit>(
                { scope ->
                    seen = scope
                    scope.mutex.withLock { scope.lastValue.p = "${scope.lastValue.p}+a" }
                },
                { scope -> scope.lastValue.p = "${scope.lastValue.p}+b" },
            )
        )
        assertEquals(TransformResult("start+a+b", "start+a+b".hashCode(), 1), transformation.transform(holder))
        // After one run the functions list is dropped, the scope is marked released and its mutex
        // is free again.
        assertNull(holder.functions)
        assertTrue(seen!!.released.p)
        assertFalse(seen!!.mutex.isLocked)
        // With current null and no functions left, the next run yields a null value, hash 0 and
        // count 2.
        transformation.current = null
        assertEquals(TransformResult(null, 0, 2), transformation.transform(holder))
    }

    @Test
    fun runnerLocksAroundBlocks() = runBlocking {
        val runner = SuspendMutexRunner("label")
        assertEquals(2, runner.getCount())
        // runLocked holds the mutex while execute runs, so the block sees it locked, and releases
        // it even when execute throws.
        val result = runner.runLocked(object : SuspendAction {
            override suspend fun execute(): Any? = runner.mutex.isLocked
        })
        assertEquals(true, result)
        try {
            runner.runLocked(object : SuspendAction {
                override suspend fun execute(): Any? = throw IllegalStateException("boom")
            })
            fail()
        } catch (e: IllegalStateException) {
            assertFalse(runner.mutex.isLocked)
        }
    }

    @Test
    fun runIfUnlockedPassesTheLockFlag() = runBlocking {
        val runner = SuspendMutexRunner("label")
        val action = object : SuspendFunction {
            override suspend fun invoke(scope: Any?): Any? = listOf(scope, runner.mutex.isLocked)
        }
        // The action runs either way, receiving true when runIfUnlocked took the free mutex itself
        // and false when it was already held; only a lock it took is released, so the caller's
        // lock remains.
        assertEquals(listOf(true, true), runner.runIfUnlocked(action))
        assertFalse(runner.mutex.isLocked)
        runner.mutex.lock()
        assertEquals(listOf(false, true), runner.runIfUnlocked(action))
        assertTrue(runner.mutex.isLocked)
    }
}
