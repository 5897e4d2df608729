/*
 * Exercises the InternalUtils static helpers under Robolectric. The areas covered are credential
 * bundles, persisted event storage, JSON entry parsing and file checksums, UTF-8 partial-state
 * scanning, L* colour conversion, strict-mode and theme lookups, AES key generation, coroutine
 * close and start helpers, and JVM cast-type resolution. Tests that depend on shared static state
 * (SdkContext.context, the ParsedEntry registry, an installed security provider) set it up
 * themselves before calling the helper. The last test builds small declaration objects (Cls,
 * JavaCls, Fn) and passes them through resolveCastType and compareCallTargets.
 */
package unnamed

import android.os.Bundle
import java.io.File
import java.security.MessageDigest
import java.security.Security
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InternalUtilsTest {
    private val context: android.content.Context = RuntimeEnvironment.getApplication()

    /**
     * Builds a Bundle from key/value pairs. Byte arrays go in with putByteArray and every other
     * value is cast to String, so any other value type fails with ClassCastException.
     */
    private fun bundle(vararg pairs: Pair<String, Any>) = Bundle().apply {
        for ((k, v) in pairs) if (v is ByteArray) putByteArray(k, v) else putString(k, v as String)
    }

    @Test
    fun credentialsFromBundles() {
        // A password type carrying both the id and password keys yields a CredentialResponse whose
        // value is the password and whose kind is 1.
        val password = InternalUtils.createCredentialFromBundle("android.credentials.TYPE_PASSWORD_CREDENTIAL",
            bundle("androidx.credentials.BUNDLE_KEY_ID" to "me", "androidx.credentials.BUNDLE_KEY_PASSWORD" to "pw")) as CredentialResponse
        assertEquals("pw", password.value)
        assertEquals(1, password.kind)
        // The digital credential's request JSON is supplied as bytes and comes back decoded as the
        // string value.
        val digital = InternalUtils.createCredentialFromBundle("androidx.credentials.TYPE_DIGITAL_CREDENTIAL",
            bundle("androidx.credentials.BUNDLE_KEY_REQUEST_JSON" to "{}".toByteArray())) as CredentialResponse
        assertEquals("{}", digital.value)
        val restore = InternalUtils.createCredentialFromBundle("androidx.credentials.TYPE_RESTORE_CREDENTIAL",
            bundle("androidx.credentials.BUNDLE_KEY_GET_RESTORE_CREDENTIAL_RESPONSE" to "{}"))
        assertTrue(restore is CredentialResponse)
        // A password without id and an unknown type fall back to a generic credential.
        val noId = InternalUtils.createCredentialFromBundle("android.credentials.TYPE_PASSWORD_CREDENTIAL",
            bundle("androidx.credentials.BUNDLE_KEY_PASSWORD" to "pw"))
        assertTrue(noId is GenericCredential)
        assertEquals("x.OTHER", InternalUtils.createCredentialFromBundle("x.OTHER", Bundle()).type)
        // The restore type needs its response key. A missing key throws
        // MissingRestoreCredentialException, while text that is not JSON throws
        // IllegalArgumentException instead.
        try {
            InternalUtils.createCredentialFromBundle("androidx.credentials.TYPE_RESTORE_CREDENTIAL", Bundle())
            fail()
        } catch (e: MissingRestoreCredentialException) {
        }
        try {
            InternalUtils.createCredentialFromBundle("androidx.credentials.TYPE_RESTORE_CREDENTIAL",
                bundle("androidx.credentials.BUNDLE_KEY_GET_RESTORE_CREDENTIAL_RESPONSE" to "not json"))
            fail()
        } catch (e: IllegalArgumentException) {
        }
    }

    @Test
    fun persistedEventsRoundTripAndAreReadOnce() {
        // Assigned before any persistence call so the write and read helpers have an application
        // context.
        SdkContext.context = context
        val events = PersistedEvents()
        val key = EventKey("token", "app")
        events.addEvents(key, listOf("e1", "e2"))
        InternalUtils.writePersistedEvents(events)
        assertEquals(listOf("e1", "e2"), InternalUtils.readPersistedEvents()[key])
        // The second read finds nothing for the key, so reading consumes what was written rather
        // than leaving it in place.
        assertNull(InternalUtils.readPersistedEvents()[key])
    }

    @Test
    fun parseEntriesAndVerifyChecksum() {
        // The registry is static and outlives a single test, so it is cleared first to make the
        // size check exact.
        ParsedEntry.registry().clear()
        // Only "a" is an object with a "k" field. "b" lacks "k" and "c" is not an object, so
        // neither is registered.
        InternalUtils.parseEntries(JSONObject("""{"a":{"k":"x,y,","v":""},"b":{"v":"2"},"c":"s"}"""))
        val entries = ParsedEntry.registry()
        assertEquals(1, entries.size)
        assertEquals("a", entries[0].name)
        // Splitting "x,y," keeps the trailing empty piece, giving three keys.
        assertEquals(listOf("x", "y", ""), entries[0].keys)

        val file = File.createTempFile("model", ".bin").apply { writeText("model data") }
        // The expected value is the uppercase hex SHA-256 of the file bytes, two digits per byte.
        val hex = MessageDigest.getInstance("SHA-256").digest(file.readBytes()).joinToString("") { "%02X".format(it) }
        assertTrue(InternalUtils.verifyChecksum(file, hex))
        // replaceFirst hits index 0, so exactly one hex digit differs and the check must fail. An
        // empty expected hash fails as well.
        assertFalse(InternalUtils.verifyChecksum(file, hex.replaceFirst(hex[0], if (hex[0] == '0') '1' else '0')))
        assertFalse(InternalUtils.verifyChecksum(file, ""))
    }

    /**
     * Turns int literals into bytes so values 0x80 to 0xFF can be written without casts; they wrap
     * to negative bytes.
     */
    private fun b(vararg v: Int) = ByteArray(v.size) { v[it].toByte() }

    @Test
    fun utf8State() {
        // 0 means the range ends on a complete, well-formed boundary: plain ASCII, then the
        // two-byte C3 A9 and the three-byte E2 82 AC.
        assertEquals(0, InternalUtils.partialIsValidUtf8("abc".toByteArray(), 0, 3))
        assertEquals(0, InternalUtils.partialIsValidUtf8(b(0x61, 0xC3, 0xA9, 0xE2, 0x82, 0xAC), 0, 6))
        // A truncated two-byte sequence returns its lead; a truncated three-byte one packs its bytes.
        assertEquals(0xC3.toByte().toInt(), InternalUtils.partialIsValidUtf8(b(0x61, 0xC3), 0, 2))
        // Worked: 0xFFFFFFE2 xor (0xFFFFFF82 shl 8 = 0xFFFF8200) gives 0x7DE2. The lead byte sits
        // in the low eight bits and the continuation byte in the next eight.
        assertEquals(0xE2.toByte().toInt() xor (0x82.toByte().toInt() shl 8), InternalUtils.partialIsValidUtf8(b(0xE2, 0x82), 0, 2))
        // -1 marks malformed input. E0 80 80 is an overlong three-byte form, ED A0 80 encodes a
        // UTF-16 surrogate, and C1 is never a valid lead byte.
        assertEquals(-1, InternalUtils.partialIsValidUtf8(b(0xE0, 0x80, 0x80), 0, 3))
        assertEquals(-1, InternalUtils.partialIsValidUtf8(b(0xED, 0xA0, 0x80), 0, 3))
        assertEquals(-1, InternalUtils.partialIsValidUtf8(b(0xC1, 0x81), 0, 2))
        // Pinned mappings: 4 becomes 5 and 7 becomes 0.
        assertEquals(5, InternalUtils.remapOrdinal(4))
        assertEquals(0, InternalUtils.remapOrdinal(7))
    }

    @Test
    fun labColors() {
        // L* 50 gives the neutral grey 0x77 in every channel with full alpha.
        assertEquals(0xFF777777.toInt(), InternalUtils.argbFromLstar(50f))
        // Near-zero L* comes out opaque black and 99.5 comes out opaque white, which as a signed
        // Int is -1.
        assertEquals(0xFF000000.toInt(), InternalUtils.argbFromLstar(0.5f))
        assertEquals(-1, InternalUtils.argbFromLstar(99.5f))
        // Worked: 128/255 ≈ 0.502, and ((0.502 + 0.055) / 1.055)^2.4 ≈ 0.2159, reported on a 0–100
        // scale as 21.59.
        assertEquals(21.59f, InternalUtils.srgbToLinear(128), 0.01f)
        assertEquals(18.42f, InternalUtils.getLabEpsilon(), 0.01f)
    }

    @Test
    fun strictModeResourcesAndKeystore() {
        // The callable's result is passed through, and an exception thrown by the callable yields
        // null instead of propagating.
        assertEquals("ok", InternalUtils.runWithLaxStrictMode(context, Callable { "ok" }))
        assertNull(InternalUtils.runWithLaxStrictMode(context, Callable { throw IllegalStateException("x") }))
        // An attribute the app theme maps to a resource returns that id; textColor does not
        // resolve to one here and returns -1.
        assertTrue(InternalUtils.getResourceIdFromAttr(context, android.R.attr.activityOpenEnterAnimation) != -1)
        assertEquals(-1, InternalUtils.getResourceIdFromAttr(context, android.R.attr.textColor))
        // Registering the provider lets key generation find it. The key is stored under the alias,
        // and 32 encoded bytes means a 256-bit AES key.
        Security.addProvider(AndroidKeyStoreProvider())
        InternalUtils.generateAesKey("alias1")
        assertEquals(32, AndroidKeyStoreProvider.keys["alias1"]!!.encoded.size)
    }

    @Test
    fun awaitCloseRunsActionAfterClose() = runBlocking {
        // Captures the callback that awaitClose registers through onClose, so the test can fire it
        // by hand.
        var callback: ContinuationCallback? = null
        val handle = object : ProducerHandle {
            override fun onClose(callback0: ContinuationCallback) {
                callback = callback0
            }
        }
        var closed = false
        // The handle is added to the launch context, which is where awaitClose finds it inside
        // that coroutine.
        val job = launch(handle) { InternalUtils.awaitClose(handle) { closed = true } }
        // Yields until the launched coroutine has reached awaitClose and registered; invoking
        // earlier would dereference a null callback.
        while (callback == null) yield()
        assertFalse(closed)
        // Firing the callback resumes awaitClose, which then runs the action; join waits for that
        // before the check.
        callback!!.invoke(null)
        job.join()
        assertTrue(closed)
        // Outside the producer's own context the action does not run.
        var ran = false
        // This context lacks the handle. The call still returns, since the test continues past it,
        // and the action is skipped.
        withContext(EmptyCoroutineContext) { InternalUtils.awaitClose(handle) { ran = true } }
        assertFalse(ran)
    }

    @Test
    fun startCoroutineDeliversResultAndFailure() {
        // Holds the last Result delivered to the sink continuation; each startCoroutine call
        // overwrites it.
        var result: Result<Any?>? = null
        val sink = object : Continuation<Any?> {
            override val context = EmptyCoroutineContext
            override fun resumeWith(result0: Result<Any?>) {
                result = result0
            }
        }
        // The same ScopedCoroutine serves as receiver and as completion, and its outcome reaches
        // sink.
        val scope = ScopedCoroutine(EmptyCoroutineContext, sink)
        InternalUtils.startCoroutine(object : SuspendFunction {
            override suspend fun invoke(scope: Any?): Any? = "done"
        }, scope, scope)
        assertEquals("done", result!!.getOrNull())
        // An exception thrown in the body arrives at the sink as a failed Result rather than
        // escaping startCoroutine.
        InternalUtils.startCoroutine(object : SuspendFunction {
            override suspend fun invoke(scope: Any?): Any? = throw IllegalStateException("boom")
        }, scope, scope)
        assertEquals("boom", result!!.exceptionOrNull()!!.message)
        // This dispatcher rejects every dispatch. startCoroutine rethrows the
        // RejectedExecutionException and also resumes the sink with that same exception, replacing
        // the earlier "boom" failure.
        val refusing = ScopedCoroutine(object : kotlinx.coroutines.CoroutineDispatcher() {
            override fun dispatch(context: kotlin.coroutines.CoroutineContext, block: Runnable) = throw java.util.concurrent.RejectedExecutionException("full")
        }, sink)
        try {
            InternalUtils.startCoroutine(object : SuspendFunction {
                override suspend fun invoke(scope: Any?): Any? = "done"
            }, refusing, refusing)
            fail()
        } catch (e: java.util.concurrent.RejectedExecutionException) {
            assertEquals(e, result!!.exceptionOrNull())
        }
    }

    // Kotlin declarations seen as JVM signatures.
    private open class Cls(val fq: String) : ClassDecl {
        /**
         * getFqName is the full dotted name and getName the part after the last dot, so
         * "kotlin.Int" has the short name "Int".
         */
        override fun getFqName() = Name(fq)
        override fun getName() = Name(fq.substringAfterLast('.'))
        override fun isInline() = false
        override fun getDeclaration(): ClassDeclaration? = null
        override fun defaultType(): KotlinType = type(this)
    }

    /**
     * Same as Cls but also a JavaClassDecl, so methods owned by it are treated as declared in a
     * Java class.
     */
    private class JavaCls(fq: String) : Cls(fq), JavaClassDecl

    /**
     * A method declaration built by hand. original and originalMethod return itself, the return
     * type is always kotlin.Unit, and overridden lists what it overrides.
     */
    private class Fn(val nm: String, val owner: NamedDecl, val params: List<KotlinType>, val overridden: List<FunctionDecl> = emptyList()) : JavaMethodDecl {
        override fun valueParameters(): List<ParameterDecl> = params.map { t -> ParameterDecl { t } }
        override fun original() = this
        override fun originalMethod() = this
        override fun containingDeclaration() = owner
        override fun returnType(): KotlinType = type(Cls("kotlin.Unit"))
        override fun getName() = Name(nm)
        override fun getOverriddenDescriptors() = overridden
    }

    companion object {
        /**
         * Builds an unannotated SimpleType whose constructor points at c. A null c gives a type
         * with no classifier, used below for the element parameter of MutableCollection.remove.
         */
        fun type(c: ClassifierDescriptor?, nullable: Boolean = false): KotlinType =
            SimpleType(Annotations.EMPTY, TypeConstructor("t", ArrayList(), ArrayList(), c), ArrayList(), nullable)
    }

    @Test
    fun castTypesAndCallTargets() {
        val int = Cls("kotlin.Int")
        val intType = type(int)
        val plain = Fn("plus", Cls("a.B"), listOf(intType, intType))
        // An Int parameter on an ordinary class maps to the primitive INT.
        assertEquals(JvmPrimitiveKind.INT, (InternalUtils.resolveCastType(plain, plain.valueParameters()[0]) as PrimitiveJvmType).kind)
        // A primitive class's member taking its own type gets the boxed type.
        val compare = Fn("compareTo", int, listOf(intType))
        assertEquals("java/lang/Integer", (InternalUtils.resolveCastType(compare, compare.valueParameters()[0]) as ObjectJvmType).internalName)
        // remove(Int) overriding MutableCollection.remove(E) is boxed in Kotlin, not in a Java class.
        val builtinRemove = Fn("remove", Cls("kotlin.collections.MutableCollection"), listOf(type(null)))
        val kotlinRemove = Fn("remove", Cls("a.IntList"), listOf(intType), listOf(builtinRemove))
        val javaRemove = Fn("remove", JavaCls("a.JIntList"), listOf(intType), listOf(builtinRemove))
        assertTrue(InternalUtils.resolveCastType(kotlinRemove, kotlinRemove.valueParameters()[0]) is ObjectJvmType)
        assertTrue(InternalUtils.resolveCastType(javaRemove, javaRemove.valueParameters()[0]) is PrimitiveJvmType)
        // Both remove methods override the same builtin, so compareCallTargets matches them; plus
        // on a.B against remove on a.C does not match.
        assertTrue(InternalUtils.compareCallTargets(kotlinRemove, javaRemove))
        assertFalse(InternalUtils.compareCallTargets(plain, Fn("remove", JavaCls("a.C"), listOf(intType))))
    }
}
