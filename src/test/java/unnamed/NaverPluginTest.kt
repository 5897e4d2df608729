/*
 * Robolectric tests for the Flutter plugin wiring and for helper members of NidLoginHandler. The
 * first two tests follow CredentialManagerPlugin through engine attach, activity attach, detach
 * and reattach for configuration changes, and engine detach, checking after each step which
 * activity the CredentialManagerHandler holds and whether it is registered for activity results.
 * The handler is registered under the channel built from ChannelRegistry.CHANNEL, and messages
 * sent there must receive a reply. The remaining tests call the handler helpers directly: action
 * dispatch, error-result mapping, the failure bundle sent to a ResultReceiver, list serialization,
 * JVM member-signature builders and small callbacks.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NaverPluginTest {
    /**
     * The handler is registered and looked up under this name in every test.
     */
    private val channel = ChannelName.DEFAULT.channel(ChannelRegistry.CHANNEL)

    @Test
    fun mainActivityStartsEngineAndAttachesPlugin() {
        // setup() runs the activity lifecycle through to visible, by which point the engine holds
        // the plugin and the handler is bound to this activity.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val engine = activity.flutterEngine
        val plugin = engine.plugins.all[CredentialManagerPlugin::class.java]
        assertNotNull(plugin)
        val handler = engine.dartExecutor.handlers[channel] as CredentialManagerHandler
        assertSame(activity, handler.activity)
        assertTrue(engine.plugins.binding!!.onActivityResultListeners.contains(handler))
        var reply: Any? = null
        // A null message still gets an answer: a list holding one entry whose first element is
        // NO_CREDENTIAL and whose other two are null.
        engine.dartExecutor.send(channel, null) { reply = StandardCodec(0).decodeMessage(it) }
        assertEquals(listOf(listOf("NO_CREDENTIAL", null, null)), reply)
    }

    @Test
    fun pluginLifecycle() {
        val context = RuntimeEnvironment.getApplication()
        val messenger = PluginEngine.Messenger()
        val plugin = CredentialManagerPlugin()
        val binding = FlutterPlugin.FlutterPluginBinding(context, messenger)
        plugin.onAttachedToEngine(binding)
        val handler = messenger.handlers[channel] as CredentialManagerHandler
        var replied = false
        // A one-byte message also triggers the reply callback.
        messenger.send(channel, ByteBuffer.wrap(byteArrayOf(1))) { replied = true }
        assertTrue(replied)
        // The handler keeps the context from the engine binding, which is the application here.
        assertSame(context, handler.context)

        val first = Robolectric.buildActivity(Activity::class.java).create().get()
        val activityBinding = FlutterEngineActivityPluginBinding(first)
        plugin.onAttachedToActivity(activityBinding)
        assertSame(first, handler.activity)
        assertTrue(activityBinding.onActivityResultListeners.contains(handler))
        // Detaching for a configuration change clears the activity and removes the handler from
        // the binding's result listeners.
        plugin.onDetachedFromActivityForConfigChanges()
        assertNull(handler.activity)
        assertFalse(activityBinding.onActivityResultListeners.contains(handler))

        val second = Robolectric.buildActivity(Activity::class.java).create().get()
        val secondBinding = FlutterEngineActivityPluginBinding(second)
        // Reattaching binds the new activity; the later full detach leaves the second binding with
        // no result listeners at all.
        plugin.onReattachedToActivityForConfigChanges(secondBinding)
        assertSame(second, handler.activity)
        plugin.onDetachedFromActivity()
        assertNull(handler.activity)
        assertTrue(secondBinding.onActivityResultListeners.isEmpty())

        // Engine detach removes the channel handler, so attaching an activity afterwards no longer
        // reaches the old handler, whose activity stays null.
        plugin.onDetachedFromEngine(binding)
        assertNull(messenger.handlers[channel])
        plugin.onAttachedToActivity(FlutterEngineActivityPluginBinding(first))
        assertNull(handler.activity)
    }

    @Test
    fun handlerHelpers() {
        val context = RuntimeEnvironment.getApplication()
        val handler = NidLoginHandler(23)
        val other = Robolectric.buildActivity(Activity::class.java).create().get()
        // The same helper object comes back for the application and for an activity, and from
        // handlers built with different numbers.
        assertSame(handler.getHelper(context), NidLoginHandler(24).getHelper(other))
        val callback = Handler.Callback { true }
        // createHandler wraps an android.os.Handler bound to the looper it is given.
        assertSame(Looper.getMainLooper(), handler.createHandler(Looper.getMainLooper(), callback).handler.looper)

        var notified = 0
        // An EventTarget gets exactly one notifyEvent call.
        handler.dispatchAction(object : EventTarget { override fun notifyEvent() { notified++ } })
        assertEquals(1, notified)
        val failures = ArrayList<Int>()
        // With error code 3 and ready false, dispatch passes 3 to the failure callback; after
        // ready is set, dispatch completes the request instead.
        val state = LoadRequest.State { failures.add(it) }
        state.errorInfo.code = 3
        NidLoginHandler(24).dispatchAction(LoadRequest(state))
        assertEquals(listOf(3), failures)
        state.ready = true
        NidLoginHandler(24).dispatchAction(LoadRequest(state))
        assertTrue(state.completed)
        var finished = false
        // A SessionTarget is finished by dispatch.
        NidLoginHandler(0).dispatchAction(object : SessionTarget { override fun finish() { finished = true } })
        assertTrue(finished)
    }

    @Test
    fun errorResultsAndFailureBundle() {
        // Known error type strings map to their own error classes; a null type yields GenericError
        // that keeps the message.
        assertTrue(NidLoginHandler.createErrorResult("GET_NO_CREDENTIALS", "m") is NoCredentialsError)
        assertTrue(NidLoginHandler.createErrorResult("GET_INTERRUPTED", "m") is InterruptedError)
        assertTrue(NidLoginHandler.createErrorResult("GET_CANCELED_TAG", "m") is CanceledError)
        val other = NidLoginHandler.createErrorResult(null, "m")
        assertTrue(other is GenericError)
        assertEquals("m", other.message)

        var code = 0
        var data: Bundle? = null
        val receiver = object : ResultReceiver(null) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) { code = resultCode; data = resultData }
        }
        NidLoginHandler.sendFailureBundle(receiver, "TYPE", "boom")
        // Runs any work posted to the main looper before the callback's values are checked.
        shadowOf(Looper.getMainLooper()).idle()
        // The failure result uses Int.MAX_VALUE as its code, and the bundle carries a failure flag
        // plus the exception type and message under fixed keys.
        assertEquals(Int.MAX_VALUE, code)
        assertTrue(data!!.getBoolean("FAILURE_RESPONSE"))
        assertEquals("TYPE", data!!.getString("EXCEPTION_TYPE"))
        assertEquals("boom", data!!.getString("EXCEPTION_MESSAGE"))
    }

    /**
     * Minimal ClassDescriptor stub: only the qualified name and containing class carry data, which
     * is all classMemberName reads here.
     */
    private fun cls(fqName: String, outer: ClassDescriptor?) = object : ClassDescriptor {
        override fun getFqName() = Name(fqName)
        override fun isInline() = false
        override fun getDeclaration(): ClassDeclaration? = null
        override fun getContainingClass() = outer
    }

    @Test
    fun listsSignaturesAndSmallCallbacks() {
        val handler = NidLoginHandler(0)
        // A list of strings survives the round trip unchanged; from ["x", 5, null] only "x" comes
        // back.
        val text = handler.serializeList(listOf("a", "b", "c"))
        assertEquals(listOf("a", "b", "c"), handler.deserializeStringList(text))
        assertEquals(listOf("x"), handler.deserializeStringList(handler.serializeList(arrayListOf("x", 5, null))))

        // Each argument becomes the parameter list of a void constructor, so "I" gives <init>(I)V
        // and "" gives <init>()V.
        assertEquals(listOf("<init>(I)V", "<init>()V"), NidLoginHandler.buildConstructorSignatures("I", "").toList())
        assertEquals(listOf("java/lang/String.length()I", "java/lang/String.isEmpty()Z"),
            NidLoginHandler.javaLangSet("String", "length()I", "isEmpty()Z", "length()I").toList())
        assertEquals(listOf("java/util/List.size()I"), NidLoginHandler.javaUtilSet("List", "size()I").toList())
        // A null prefix is rendered as the text null.
        assertEquals(listOf("null.x"), NidLoginHandler.prefixedSet(null, "x").toList())
        val map = cls("kotlin.collections.Map", null)
        // kotlin.collections.Map maps to java/util/Map, and a class whose containing class is set
        // joins it with $, giving Map$Entry.
        assertEquals("java/util/Map\$Entry.size()I", NidLoginHandler.classMemberName(cls("kotlin.collections.Map.Entry", map), "size()I"))
        val outer = cls("a.b.Outer", null)
        // Package dots become slashes and the nested class joins its outer class with $.
        assertEquals("a/b/Outer\$Inner.f()V", NidLoginHandler.classMemberName(cls("a.b.Outer.Inner", outer), "f()V"))

        // Offset 2 and length 3 over {0,1,2,3,4,5} copy the values 2, 3 and 4.
        assertEquals(listOf<Byte>(2, 3, 4), handler.copyRange(byteArrayOf(0, 1, 2, 3, 4, 5), 2, 3)!!.toList())
        assertFalse(handler.onMenuItemSelected(MenuModel(), org.robolectric.fakes.RoboMenuItem()))
        val signals = org.json.JSONObject().put("k", 1)
        assertSame(signals, handler.onAdRequestSignals(signals))
        assertFalse(handler.checkSupported("none-loaded"))
        // ModelPredictor.models is shared static state: a model under key 1 that recognises only
        // card makes checkSupported true for card alone, and clear() keeps it from reaching other
        // tests.
        ModelPredictor.models[1] = { _, texts -> arrayOf(if (texts[0] == "card") "card" else null) }
        assertTrue(handler.checkSupported("card"))
        assertFalse(handler.checkSupported("other"))
        ModelPredictor.models.clear()
    }
}
