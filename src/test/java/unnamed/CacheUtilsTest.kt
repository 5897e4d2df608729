/*
 * Robolectric tests for CacheUtils. They cover binary search with insertion points, group
 * combining, SHA-256 public-key pins, reflective instances and proxies, proto return and parameter
 * types chosen by flag bits, feature and device-type checks, migrations followed by clean-ups,
 * cached preference queries and plugin registration. Several tests set shared static flags or
 * write to a preference store.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayInputStream
import java.lang.reflect.InvocationHandler
import java.security.MessageDigest
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class CacheUtilsTest {
    /**
     * Public no-argument constructor, so reflective creation works.
     */
    class Made : Component
    /**
     * Only a private constructor, so reflective creation is expected to fail.
     */
    class Hidden private constructor() : Component


    @Test
    fun binarySearchFindsOrGivesInsertionPoint() {
        val ints = intArrayOf(1, 3, 7, 100)
        // 7 is found at index 2. 5 is absent and would go at index 2, which gives -(2) - 1 = -3.
        assertEquals(2, CacheUtils.binarySearchInts(3, 7, ints))
        assertEquals(-3, CacheUtils.binarySearchInts(3, 5, ints))
        assertEquals(0, CacheUtils.binarySearchLongs(longArrayOf(4L, 9L), 2, 4L))
        // 10 lies past both elements, so insertion point 2 gives -3.
        assertEquals(-3, CacheUtils.binarySearchLongs(longArrayOf(4L, 9L), 2, 10L))
    }

    @Test
    fun combineGroupsKeepsNonEmptySide() {
        class G(val items: List<Any>) : ElementGroup {
            override fun isEmpty() = items.isEmpty()
            override fun iterator() = items.iterator()
        }
        val empty = G(emptyList())
        val a = G(listOf("a"))
        val b = G(listOf("b", "c"))
        // When one side is empty the other group itself is returned, not a copy.
        assertSame(a, CacheUtils.combineGroups(empty, a))
        // Otherwise the first group's elements come before the second's.
        assertEquals(listOf("a", "b", "c"), CacheUtils.combineGroups(a, b).toList())
    }

    @Test
    fun sha256PinHashesThePublicKey() {
        // Wraps the Base64 body in PEM markers so CertificateFactory can parse it.
        val text = "-----BEGIN CERTIFICATE-----\n" + CERT + "\n-----END CERTIFICATE-----\n"
        val certificate = CertificateFactory.getInstance("X.509").generateCertificate(ByteArrayInputStream(text.toByteArray())) as X509Certificate
        val digest = MessageDigest.getInstance("SHA-256").digest(certificate.publicKey.encoded)
        // The pin is sha256/ followed by the standard Base64 of the SHA-256 digest of the encoded
        // public key, not of the whole certificate.
        assertEquals("sha256/" + Base64.getEncoder().encodeToString(digest), CacheUtils.sha256Pin(certificate))
    }

    @Test
    fun instancesAndProxies() {
        assertTrue(CacheUtils.createInstance(Made::class.java) is Made)
        // A class without an accessible no-argument constructor fails with RuntimeException.
        assertThrows(RuntimeException::class.java) { CacheUtils.createInstance(Hidden::class.java) }
        // A null handler yields no proxy at all.
        assertNull(CacheUtils.createProxy(Runnable::class.java, null))
        var calls = 0
        // The handler counts run calls and returns null, since run has no result.
        val proxy = CacheUtils.createProxy(Runnable::class.java, InvocationHandler { _, m, _ -> if (m.name == "run") calls++; null }) as Runnable
        proxy.run()
        assertEquals(1, calls)
    }

    @Test
    fun returnTypesFollowTheFlags() {
        // A type stored inline; the table holds types 5 and 6, and index 1 selects 6.
        val inline = TypeProto(1)
        val table = TypeLookup(listOf(TypeProto(5), TypeProto(6)))
        // For a function, flags 8 and 16 together select the inline type.
        assertSame(inline, CacheUtils.functionReturnType(FunctionProto(8 or 16, inline, 1), table))
        // Flag 16 alone looks up typeId 1 in the table instead.
        assertEquals(6, CacheUtils.functionReturnType(FunctionProto(16, inline, 1), table).className)
        // For a parameter, flag 8 already selects the table entry.
        assertEquals(6, CacheUtils.parameterType(ValueParameterProto(8, inline, 1), table).className)
        // Parameter flag 16 finds no type and fails with this message.
        val e = assertThrows(IllegalStateException::class.java) { CacheUtils.parameterType(ValueParameterProto(16, inline, 1), table) }
        assertEquals("No type in ProtoBuf.ValueParameter", e.message)
        // A property with flag 4 fails as well.
        assertThrows(IllegalStateException::class.java) { CacheUtils.propertyReturnType(PropertyProto(4, inline, 0), table) }
    }

    @Test
    fun featureAndDeviceTypeChecks() {
        FeatureSupport.supported = true
        FeatureSupport.enabled = true
        // With support and enabling both on, feature 1 is usable and feature 2 is not.
        assertFalse(CacheUtils.isFeatureUnusable(1))
        assertTrue(CacheUtils.isFeatureUnusable(2))
        // With enabling off, feature 2 becomes usable.
        FeatureSupport.enabled = false
        assertFalse(CacheUtils.isFeatureUnusable(2))
        // Without support, feature 1 is unusable.
        FeatureSupport.supported = false
        assertTrue(CacheUtils.isFeatureUnusable(1))
        // Support is switched back on before the device checks.
        FeatureSupport.supported = true
        // Types 7 and 30 count as Bluetooth devices; 5 does not.
        assertTrue(CacheUtils.isBluetoothDeviceType(7))
        assertTrue(CacheUtils.isBluetoothDeviceType(30))
        assertFalse(CacheUtils.isBluetoothDeviceType(5))
        // An empty container maps to the shared EMPTY instance, and a non-empty one to another
        // object.
        assertSame(MiscHelpers.EMPTY, CacheUtils.fromContainer(EntryContainer(emptyList())))
        assertNotSame(MiscHelpers.EMPTY, CacheUtils.fromContainer(EntryContainer(listOf(1))))
    }

    /**
     * Migration step that runs when the data equals from, turns it into to, and records its
     * clean-up, which may throw.
     */
    private class Step(val from: Int, val to: Int, val cleanUpError: Exception?) : MigrationBlock.Migration {
        var cleaned = false
        override suspend fun shouldMigrate(data: Any?) = data == from
        override suspend fun migrate(data: Any?): Any? = to
        override suspend fun cleanUp() {
            cleaned = true
            if (cleanUpError != null) throw cleanUpError
        }
    }

    @Test
    fun updateThenCleanUpRunsMigrationsThenCleanUps() = runBlocking {
        var stored: Any? = 1
        // The updater applies each transform to the stored value and stores the result.
        val updater = DataUpdater { stored = it.invoke(stored) }
        // Steps run in list order on the changing value: 1 becomes 2, the 5 to 6 step is skipped
        // because 2 is not 5, then 2 becomes 3.
        val steps = listOf(Step(1, 2, null), Step(5, 6, null), Step(2, 3, null))
        CacheUtils.updateThenCleanUp(steps, updater)
        assertEquals(3, stored)
        // Only the steps that migrated are cleaned up.
        assertEquals(listOf(true, false, true), steps.map { it.cleaned })

        stored = 1
        val first = IllegalStateException("first")
        val second = IllegalArgumentException("second")
        val failing = listOf(Step(1, 2, first), Step(2, 3, second))
        // Both clean-ups throw. The first error is rethrown with the second attached as
        // suppressed, and the second clean-up still runs.
        val thrown = try { CacheUtils.updateThenCleanUp(failing, updater); null } catch (t: Throwable) { t }
        assertSame(first, thrown)
        assertSame(second, first.suppressed.single())
        assertTrue(failing[1].cleaned)
    }

    @Test
    fun cacheQueryReadsTheFirstValue() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // Writes straight into the delegate store behind the provider's wrapper.
        val store = (StoreProvider.get(context) as StoreWrapper).delegate
        // The ratio is stored as text after the double prefix.
        store.edit { it[PreferenceKey("name")] = "kim"; it[PreferenceKey("ratio")] = PreferenceReader.DOUBLE_PREFIX + "2.5" }
        val reader = PreferenceReader(context)
        assertEquals("kim", CacheQueryLambda("name", reader, 0).invoke(this))
        // Kind 1 reads the prefixed text back as the double 2.5.
        assertEquals(2.5, CacheQueryLambda("ratio", reader, 1).invoke(this))
        // A missing key yields null.
        assertNull(CacheQueryLambda("missing", reader, 2).invoke(this))
        assertEquals("kim", CacheQueryLambda("name", reader, 3).invoke(this))
    }

    @Test
    fun registerPluginsAddsThePluginOnce() {
        val engine = PluginEngine(RuntimeEnvironment.getApplication())
        CacheUtils.registerPlugins(engine)
        // After registration the engine holds exactly one plugin, CredentialManagerPlugin.
        assertEquals(listOf(CredentialManagerPlugin::class.java), engine.plugins.all.keys.toList())
    }

    companion object {
        /**
         * Base64 certificate body used by the pin test.
         */
        const val CERT = "MIIBbTCCAROgAwIBAgIUNN7j1dIhKHJ85NPYlF8/DqhvZGYwCgYIKoZIzj0EAwIwDDEKMAgGA1UEAwwBdDAeFw0yNjEyMTYwNjUyMzVaFw0zNjEyMTMwNjUyMzVaMAwxCjAIBgNVBAMMAXQwWTATBgcqhkjOPQIBBggqhkjOPQMBBwNCAASNNxhXqSh0xHXocJa1qy0iIX3oALZeulXZ8Wh5WsKL0ZzUXvE9BK4/aK7x/cKOBG2dN064oMr1KmxdVLfbaFTQo1MwUTAdBgNVHQ4EFgQUsrXoIv8lArH/SKYrtQL5mqvd2fYwHwYDVR0jBBgwFoAUsrXoIv8lArH/SKYrtQL5mqvd2fYwDwYDVR0TAQH/BAUwAwEB/zAKBggqhkjOPQQDAgNIADBFAiAs9Ht+S/+sOQMKcAsk27laXkN4s/qMZT3GPsK9NX12WQIhAIqKOiWFSDIQDZg3Yhf0cZ98nBdXNpN5Y94R7YooHXaj"
    }
}
