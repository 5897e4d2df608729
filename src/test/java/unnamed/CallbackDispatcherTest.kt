/*
 * Robolectric tests for CallbackDispatcher, whose integer kind decides how a message, reply,
 * success, failure, result or file becomes a call on the wrapped target. They check API replies
 * sent as lists, reply lists turned into Results, key-event JSON replies, forwarding to typed
 * callbacks, reflective construction, and reading a tensor file into models and rule files for
 * tasks.
 */
package unnamed

import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CallbackDispatcherTest {
    /**
     * A temporary folder per test holds the model files.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Sends one message through a kind-0 dispatcher and returns the reply list; the reply has to
     * arrive before onMessage returns.
     */
    private fun call(handler: IdentifierHandler, message: Any?): List<*> {
        var reply: Any? = null
        CallbackDispatcher(0, ApiHandlerContext(handler)).onMessage(message) { reply = it }
        return reply as List<*>
    }

    @Test
    fun onMessageCallsTheApiAndRepliesWithResultOrError() {
        var seen = 0L
        // Success replies with [null], and the handler sees the id 42.
        assertEquals(listOf(null), call({ id, _ -> seen = id }, listOf(42L)))
        assertEquals(42L, seen)
        // A ChannelError is replied as its code, message and details.
        assertEquals(listOf("bad", "no such id", "d"), call({ _, _ -> throw ChannelError("bad", "no such id", "d") }, listOf(1L)))
        val error = call({ _, _ -> throw IllegalStateException("x") }, listOf(1L))
        assertEquals("IllegalStateException", error[0])
        assertEquals("java.lang.IllegalStateException: x", error[1])
        // Other exceptions reply with the simple class name, the toString, and text starting with
        // the cause and stack trace.
        assertTrue((error[2] as String).startsWith("Cause: null, Stacktrace: java.lang.IllegalStateException: x"))
    }

    /**
     * Kind 0 targets the remove-reference callback and any other kind the new-instance callback;
     * returns the Result the callback receives.
     */
    private fun reply(kind: Int, message: Any?): Result<*> {
        var got: Any? = null
        val target: Any = if (kind == 0) RemoveReferenceCallback { got = it } else NewInstanceCallback { got = it }
        CallbackDispatcher(kind, target).onReply(message)
        return got as Result<*>
    }

    private fun failure(kind: Int, message: Any?) = reply(kind, message).exceptionOrNull() as ChannelError

    @Test
    fun onReplyTurnsPigeonRepliesIntoResults() {
        // An empty list and a list holding only null both count as success.
        assertEquals(Unit, reply(0, emptyList<Any>()).getOrThrow())
        assertEquals(Unit, reply(23, listOf(null)).getOrThrow())
        // A three-element list becomes a ChannelError with that code, message and details.
        val error = failure(20, listOf("code", "message", "details"))
        assertEquals(listOf("code", "message", "details"), listOf(error.code, error.errorMessage, error.details))
        // A reply that is not a list becomes channel-error with a message naming a channel that
        // depends on the kind.
        val noChannel = failure(21, "not a list")
        assertEquals("channel-error", noChannel.code)
        assertTrue(noChannel.errorMessage.contains("webview_flutter_android.Certificate.pigeon_newInstance"))
        // Kind 99 and kind 0 each name their own channel as well.
        assertTrue(failure(99, null).errorMessage.contains("GeolocationPermissionsCallback.pigeon_newInstance"))
        assertTrue(failure(0, 5).errorMessage.contains("removeStrongReference"))
    }

    @Test
    fun keyEventReplyReadsHandled() {
        var handled: Boolean? = null
        // Kind 16 reads handled from the JSON and passes it to the inner dispatcher's key-event
        // handler.
        val inner = CallbackDispatcher(0, KeyEventResponseHandler { handled = it })
        CallbackDispatcher(16, inner).onReply(JSONObject("{\"handled\":true}"))
        assertEquals(true, handled)
        // A missing field and a null reply both count as not handled.
        CallbackDispatcher(16, inner).onReply(JSONObject("{}"))
        assertEquals(false, handled)
        CallbackDispatcher(16, inner).onReply(null)
        assertEquals(false, handled)
    }

    @Test
    fun successFailureAndResultCallbacksForwardValues() {
        val got = mutableListOf<Any?>()
        CallbackDispatcher(3, SuccessForwarder { got.add(it) }).onSuccess("a")
        CallbackDispatcher(5, CredentialSuccessHandler { got.add(it) }).onSuccess("b")
        CallbackDispatcher(6, CredentialResultHandler { got.add(it) }).onSuccess("c")
        CallbackDispatcher(7, CredentialStateHandler { got.add(it) }).onSuccess("d")
        CallbackDispatcher(8, ValueReceiver { got.add(it) }).onSuccess("e")
        CallbackDispatcher(11, AsyncResultHandler { got.add(it) }).onSuccess("f")
        CallbackDispatcher(1, DefaultSuccessHandler { got.add(it) }).onSuccess("g")
        assertEquals(listOf("a", "b", "c", "d", "e", "f", "g"), got)
        // Kind 8 needs a ValueReceiver target, so a SuccessForwarder fails with
        // ClassCastException.
        assertThrows(ClassCastException::class.java) { CallbackDispatcher(8, SuccessForwarder { }).onSuccess("x") }
        val outcome = ActivityOutcome(-1, null)
        // onResult forwards the same outcome object.
        CallbackDispatcher(0, ActivityResultReceiver { got.add(it) }).onResult(outcome)
        assertSame(outcome, got.last())

        got.clear()
        val cb = AuthResultCallback { got.add(it) }
        // Kind 10 wraps the failure as clearAuthorizationToken failed and kind 12 as revokeAccess
        // failed, both as failed Results carrying the exception message.
        CallbackDispatcher(10, cb).onFailure(Exception("boom"))
        CallbackDispatcher(12, cb).onFailure(Exception("gone"))
        // Kind 13 instead reports a successful Result holding an AUTHORIZE_FAILURE with the
        // exception message.
        CallbackDispatcher(13, cb).onFailure(Exception("denied"))
        val clear = (got[0] as Result<*>).exceptionOrNull() as PluginError
        assertEquals(listOf("clearAuthorizationToken failed", "boom"), listOf(clear.code, clear.errorMessage))
        val revoke = (got[1] as Result<*>).exceptionOrNull() as PluginError
        assertEquals(listOf("revokeAccess failed", "gone"), listOf(revoke.code, revoke.errorMessage))
        val denied = (got[2] as Result<*>).getOrThrow() as AuthorizationFailure
        assertEquals(AuthorizationErrorType.AUTHORIZE_FAILURE, denied.type)
        assertEquals("denied", denied.message)
    }

    class Plain(val x: Int) {
        /**
         * The no-argument constructor sets x to 7.
         */
        constructor() : this(7)
    }

    class Failing {
        init {
            throw IllegalArgumentException("no")
        }
    }

    @Test
    fun constructBuildsInstancesOrExplains() {
        // Kind 1 calls the given Constructor, so x is 7.
        assertEquals(7, (CallbackDispatcher(1, Plain::class.java.getDeclaredConstructor()).construct() as Plain).x)
        val e = assertThrows(RuntimeException::class.java) {
            CallbackDispatcher(1, Failing::class.java.getDeclaredConstructor()).construct()
        }
        assertTrue(e.message!!.startsWith("Failed to invoke constructor"))
        // The cause is the initializer's own exception, not a reflection wrapper.
        assertTrue(e.cause is IllegalArgumentException)
        // The allocation path skips constructors.
        assertEquals(0, (CallbackDispatcher(2, Plain::class.java).construct() as Plain).x)
        // An interface cannot be allocated, and the failure message names it.
        val abstract = assertThrows(RuntimeException::class.java) { CallbackDispatcher(2, Runnable::class.java).construct() }
        assertTrue(abstract.message!!.startsWith("Unable to create instance of interface java.lang.Runnable."))
    }

    /**
     * Writes a model file: a little-endian int giving the length of the JSON metadata, the
     * metadata mapping names to shapes, then each tensor's floats.
     */
    private fun modelFile(tensors: Map<String, FloatArray>, shapes: Map<String, String>): File {
        val meta = shapes.entries.joinToString(",", "{", "}") { "\"${it.key}\":${it.value}" }.toByteArray()
        val floats = tensors.toSortedMap().values.sumOf { it.size }
        val buf = ByteBuffer.allocate(4 + meta.size + 4 * floats).order(ByteOrder.LITTLE_ENDIAN)
        buf.putInt(meta.size).put(meta)
        // Floats follow sorted name order, so a's 5 comes before dense1.bias's 1 and 2, while the
        // metadata keeps the map's own order.
        tensors.toSortedMap().values.forEach { arr -> arr.forEach { buf.putFloat(it) } }
        return tmp.newFile().apply { writeBytes(buf.array()) }
    }

    @Test
    fun onFileReadyReadsTensorsAndHandsRuleFilesToTasks() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        SdkContext.context = app
        // Task named mask with number 3.
        val task = ModelTask("mask", 3, null)
        val file = modelFile(mapOf("dense1.bias" to floatArrayOf(1f, 2f), "a" to floatArrayOf(5f)),
            mapOf("dense1.bias" to "[2]", "a" to "[1]"))
        // Parses the tensors, builds a model for the task and hands it a rule file.
        CallbackDispatcher(0, arrayListOf(task)).onFileReady(file)
        // The rule file lies under filesDir and is named from the task's name and number:
        // mask_3_rule.
        assertEquals(File(app.filesDir, "facebook_ml/mask_3_rule"), task.ruleFile)
        val weights = task.model!!.weights
        // dense1.bias is renamed to fc1.bias, while a keeps its name.
        assertEquals(setOf("fc1.bias", "a"), weights.keys)
        assertArrayEquals(floatArrayOf(1f, 2f), weights["fc1.bias"]!!.data, 0f)
        assertArrayEquals(floatArrayOf(5f), weights["a"]!!.data, 0f)

        // With the mapping class recorded as failed, keys keep their names and the task still runs.
        ErrorGuard.failedClasses.add(MaskClassifierModel::class.java)
        val unmapped = ModelTask("u", 1, null)
        try {
            // The finally removes the class again so that later tests see the mapping in effect.
            CallbackDispatcher(0, arrayListOf(unmapped)).onFileReady(file)
        } finally {
            ErrorGuard.failedClasses.remove(MaskClassifierModel::class.java)
        }
        assertEquals(setOf("dense1.bias", "a"), unmapped.model!!.weights.keys)

        // A tensor running past the end of the file means no model and no task callback.
        val short = ModelTask("s", 1, null)
        // Shape [4] needs 4 floats, or 16 bytes, but only one float of 4 bytes is written.
        CallbackDispatcher(0, arrayListOf(short)).onFileReady(modelFile(mapOf("a" to floatArrayOf(1f)), mapOf("a" to "[4]")))
        assertNull(short.ruleFile)
    }
}
