/*
 * Exercises MultiTypeHandler instances, each doing a different job. Most tests run against the
 * ZERO constant; others use TWENTY_THREE to TWENTY_FIVE and instances built from an int. The jobs
 * covered are value parsing and event logging, instance creators, barcode and EDIFACT encoding,
 * release and completion callbacks, splitting, listener wrapping and toString. Shared static state
 * (Locale default, SdkContext.context, the logged event list, Flags.enabled) is set or reset
 * inside the test that uses it.
 */
package unnamed

import android.os.Bundle
import android.widget.TextView
import com.google.gson.JsonIOException
import com.google.gson.reflect.TypeToken
import java.io.File
import java.lang.reflect.Type
import java.util.EnumMap
import java.util.EnumSet
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MultiTypeHandlerTest {
    private val handler = MultiTypeHandler.ZERO

    @Test
    fun valueToSumIsParsedAndEventLogged() {
        // The parsed amount depends on separators, so the default locale is pinned to US.
        Locale.setDefault(Locale.US)
        SdkContext.context = RuntimeEnvironment.getApplication()
        val bundle = Bundle().apply { putString("_valueToSum", "USD 1,234.50 x2") }
        // The first number is taken from the text with its grouping comma dropped, so "USD
        // 1,234.50 x2" becomes 1234.5. The bundle also gains the marker key checked below.
        handler.normalizeValueToSum(bundle)
        assertEquals(1234.5, bundle.getDouble("_valueToSum"), 0.0)
        assertEquals("1", bundle.getString("_is_fb_codeless"))
        val none = Bundle().apply { putString("_valueToSum", "free") }
        // Text with no number becomes 0.0.
        handler.normalizeValueToSum(none)
        assertEquals(0.0, none.getDouble("_valueToSum"), 0.0)

        // The event list is static, cleared so index 0 is this test's event.
        BackgroundTask.loggedEvents.clear()
        val view = TextView(RuntimeEnvironment.getApplication()).apply { text = "Total 12.5" }
        // The event is logged off the calling thread, so the test polls for up to five seconds.
        // The amount comes from the view text "Total 12.5".
        MultiTypeHandler.logViewEvent(ViewEventBinding("fb_mobile_purchase", mapOf("_valueToSum" to "")), view, view)
        val deadline = System.currentTimeMillis() + 5000
        while (BackgroundTask.loggedEvents.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(10)
        val event = BackgroundTask.loggedEvents[0]
        assertEquals("fb_mobile_purchase", event.getString("_eventName"))
        assertEquals(12.5, event.getDouble("_valueToSum"), 0.0)
        assertEquals("fb_extend_sso_token", handler.extendSsoTokenName)
        assertEquals("oauth/access_token", handler.accessTokenPath)
    }

    @Test
    fun instanceCreators() {
        // Builds a creator for the type and constructs one instance with it.
        val create = { t: Type, fallback: Boolean -> handler.createInstanceCreator(TypeRef(t), fallback).construct() }
        assertTrue(create(object : TypeToken<List<String>>() {}.type, false) is ArrayList<*>)
        // Maps keyed by String get StringKeyMap; other key types get LinkedHashMap.
        assertTrue(create(object : TypeToken<Map<String, Int>>() {}.type, false) is StringKeyMap<*>)
        assertTrue(create(object : TypeToken<Map<Int, String>>() {}.type, false) is LinkedHashMap<*, *>)
        assertEquals(EnumSet.noneOf(TimeUnit::class.java), create(object : TypeToken<EnumSet<TimeUnit>>() {}.type, false))
        assertTrue(create(StringBuilder::class.java, false) is StringBuilder)
        // An interface and a class that cannot be built each fail with a JsonIOException whose
        // message starts with the given text.
        for ((type, message) in listOf(Runnable::class.java to "Interfaces can't be instantiated!", File::class.java to "Unable to create instance of class java.io.File")) {
            try {
                create(type, false)
                fail()
            } catch (e: JsonIOException) {
                assertTrue(e.message, e.message!!.startsWith(message))
            }
        }
        assertTrue(MultiTypeHandler.checkInstantiable(java.util.AbstractList::class.java)!!.startsWith("Abstract classes"))
        // File passes this check even though creating it fails above.
        assertNull(MultiTypeHandler.checkInstantiable(File::class.java))
    }

    private fun hints() = EnumMap<com.google.zxing.EncodeHintType, Any>(com.google.zxing.EncodeHintType::class.java)

    @Test
    fun barcodes() {
        // Formats are passed as the ZXing ordinal plus one, so 0 names no format and the message
        // reads "null".
        val qr = handler.encodeWithFormat("hello", com.google.zxing.BarcodeFormat.QR_CODE.ordinal + 1, hints())
        assertEquals(21 + 2 * 4, qr.width) // version 1 plus the quiet zone
        val ean = handler.encodeWithFormat("590123412345", com.google.zxing.BarcodeFormat.EAN_13.ordinal + 1, hints())
        assertEquals(95 + 9, ean.width) // 95 modules plus the default margin
        try {
            handler.encodeWithFormat("x", com.google.zxing.BarcodeFormat.MAXICODE.ordinal + 1, hints())
            fail()
        } catch (e: IllegalArgumentException) {
            assertEquals("No encoder available for format MAXICODE", e.message)
        }
        assertEquals("No encoder available for format null", assertThrows(IllegalArgumentException::class.java) { handler.encodeWithFormat("x", 0, hints()) }.message)
        // EDIFACT: A B C D are 1 2 3 4, packed as 6-bit values into three codewords.
        assertEquals("\u0004\u0020\u00c4", MultiTypeHandler.encodeToCodewords(StringBuilder("\u0001\u0002\u0003\u0004")))
        val state = EncodingState("ABCD")
        // With mode 4 the state produces the same EDIFACT codewords, consumes all four characters
        // and returns to mode 0.
        state.mode = 4
        handler.encode(state)
        assertEquals("\u0004\u0020\u00c4", state.codewords.toString())
        assertEquals(4, state.position)
        assertEquals(0, state.mode)
        try {
            // A new state in its default mode rejects this input with IllegalArgumentException.
            handler.encode(EncodingState("a"))
            fail()
        } catch (e: IllegalArgumentException) {
        }
    }

    @Test
    fun releaseCompletionSplitAndToString() {
        val calls = ArrayList<String>()
        // Each instance calls the matching method on its target, and the calls are recorded in
        // order.
        MultiTypeHandler.TWENTY_THREE.release(Releasable { calls.add("release") })
        MultiTypeHandler.TWENTY_FOUR.release(Disposer { calls.add("dispose") })
        MultiTypeHandler.TWENTY_FIVE.release(Closer { calls.add("close") })
        handler.release(Finisher { calls.add("finish") })
        handler.completeWithNull(object : PendingRequest {}) { calls.add("deliver $it") }
        assertEquals(listOf("release", "dispose", "close", "finish", "deliver null"), calls)

        // The empty piece between adjacent separators is kept.
        val pieces = handler.createMatchIterator(Separator(","), "a,b,,c").asSequence().toList()
        assertEquals(listOf("a", "b", "", "c"), pieces)
        val direct = Executor { it.run() }
        val target = ListenerTarget { }
        // With Flags.enabled off no listener is made. With it on, the set holds one
        // ExecutorListener wrapping the target, and the finally restores the shared flag.
        assertTrue(MultiTypeHandler.wrapInSingletonSet(target, direct).isEmpty())
        Flags.enabled.set(true)
        try {
            assertEquals(target, (MultiTypeHandler.wrapInSingletonSet(target, direct).single() as ExecutorListener).target)
        } finally {
            Flags.enabled.set(false)
        }
        val key = MultiTypeHandler(18)
        // Instance 18 prints a key name with its hex hash code and a String type argument, and
        // instance 11 prints an empty map.
        assertEquals("CreationExtras.Key@" + Integer.toHexString(key.hashCode()) + "<String>", key.toString())
        assertEquals("{}", MultiTypeHandler(11).toString())
    }
}
