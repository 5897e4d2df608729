package unnamed

import android.app.Activity
import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.navercorp.nid.oauth.NidOAuthBridgeActivity
import com.navercorp.nid.oauth.activity.NidOAuthCustomTabActivity
import com.navercorp.nid.oauth.data.NidOAuthResponse
import java.io.IOException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NaverLoginTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val handler = NidLoginHandler(15)
    private val calls = ArrayList<String>()
    private val sink = object : MessageSink {
        override fun onSuccess() { calls.add("success") }
        override fun onFailure(message: String) { calls.add("failure:$message") }
        override fun onError(message: String, errorCode: Int) { calls.add("error:$errorCode") }
    }
    private var params: Map<String, String?>? = null

    private fun pref(key: String) = OAuthPreferences.getString(key)

    private fun serve(status: Int, body: String?) {
        NidOAuthService.server = { p -> params = p; ApiResponse(ApiResponse.Head(status, "msg$status"), body) }
    }

    private fun fail(t: Throwable) {
        NidOAuthService.server = { throw t }
    }

    @Before
    fun setUp() {
        context.getSharedPreferences("NaverOAuthLoginPreferenceData", 0).edit().putString("ACCESS_TOKEN", "legacy").commit()
        CacheUtils.initialize(context, "id", "secret", "name")
    }

    @After
    fun tearDown() {
        NidOAuthService.server = null
    }

    @Test
    fun initializeMovesLegacyFileAndStoresClient() {
        assertEquals("legacy", pref("ACCESS_TOKEN"))
        assertFalse(context.getSharedPreferencesPath("NaverOAuthLoginPreferenceData").exists())
        assertEquals("id", pref("CLIENT_ID"))
        assertEquals("secret", pref("CLIENT_SECRET"))
        assertEquals("name", pref("CLIENT_NAME"))
        assertEquals(context.packageName, pref("CALLBACK_URL"))
        assertEquals("", pref("LAST_ERROR_CODE"))
        assertEquals(context.applicationContext, CacheUtils.applicationContext)
    }

    @Test
    fun requestAccessTokenStoresTokens() = runBlocking {
        NidOAuthTokenStore.code = "c0de"
        serve(200, """{"access_token":"at","refresh_token":"rt","token_type":"bearer","expires_in":3600}""")
        val before = System.currentTimeMillis() / 1000
        val body = NidLoginHandler.requestAccessToken(handler, sink) as NidOAuthResponse
        assertEquals("at", body.accessToken)
        assertEquals(listOf("success"), calls)
        assertEquals("authorization_code", params!!["grant_type"])
        assertEquals("c0de", params!!["code"])
        assertEquals("id", params!!["client_id"])
        assertEquals("at", pref("ACCESS_TOKEN"))
        assertEquals("rt", pref("REFRESH_TOKEN"))
        assertEquals("bearer", pref("TOKEN_TYPE"))
        val expires = pref("EXPIRES_AT")!!.toLong()
        assertTrue(expires >= before + 3600 && expires <= before + 3601)
    }

    @Test
    fun requestAccessTokenErrorPaths() = runBlocking {
        serve(200, """{"error":"invalid_grant","error_description":"bad code"}""")
        NidLoginHandler.requestAccessToken(handler, sink)
        assertEquals("invalid_grant", pref("LAST_ERROR_CODE"))
        assertEquals("bad code", pref("LAST_ERROR_DESC"))
        serve(200, """{"error":"weird"}""")
        NidLoginHandler.requestAccessToken(handler, sink)
        assertEquals("no_catagorized_error", pref("LAST_ERROR_CODE"))
        serve(401, null)
        NidLoginHandler.requestAccessToken(handler, sink)
        assertEquals(listOf("failure:msg200", "failure:msg200", "failure:msg401"), calls)
        calls.clear()
        for ((status, code) in listOf(500 to "server_error", 503 to "temporarily_unavailable", 302 to "no_catagorized_error")) {
            serve(status, null)
            NidLoginHandler.requestAccessToken(handler, sink)
            assertEquals(code, pref("LAST_ERROR_CODE"))
        }
        assertEquals(listOf("error:500", "error:503", "error:302"), calls)
        calls.clear()
        for ((t, code) in listOf(IOException("x") to "connection_error", SSLHandshakeException("x") to "certification_error",
                IllegalStateException("x") to "no_catagorized_error")) {
            fail(t)
            assertNull(NidLoginHandler.requestAccessToken(handler, sink))
            assertEquals(code, pref("LAST_ERROR_CODE"))
        }
        assertEquals(listOf("error:-1", "error:-1", "error:-1"), calls)
    }

    @Test
    fun bridgeResultAndRefreshWithoutActivity() = runBlocking {
        val activity = Robolectric.buildActivity(NidOAuthBridgeActivity::class.java).create().get()
        serve(200, """{"access_token":"at2","expires_in":10}""")
        NidLoginHandler.processBridgeResult(handler, activity)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        serve(400, null)
        NidLoginHandler.processBridgeResult(handler, activity)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)

        OAuthPreferences.putString("REFRESH_TOKEN", "r1")
        serve(200, """{"access_token":"at3","expires_in":10}""")
        assertEquals("at3", NidLoginHandler.requestAccessTokenWithoutActivity(handler, sink))
        assertEquals("refresh_token", params!!["grant_type"])
        assertEquals("r1", params!!["refresh_token"])
        serve(200, """{"error":"invalid_request"}""")
        assertNull(NidLoginHandler.requestAccessTokenWithoutActivity(handler, sink))
        assertEquals("invalid_request", pref("LAST_ERROR_CODE"))
    }

    @Test
    fun loginFlowDismissesDialogAndRecordsCancel() = runBlocking {
        val host = Robolectric.buildActivity(NidOAuthBridgeActivity::class.java).create().get()
        val holder = LoginViewHolder(host)
        serve(200, """{"error":""}""")
        loginFlow(holder, null, handler, host)
        assertFalse(holder.dialog.isShowing)
        assertFalse(holder.animationView!!.v.r.running)
        assertEquals("user_cancel", pref("LAST_ERROR_CODE"))
        assertTrue(host.isFinishing)

        val channel = ChannelHolder()
        val locked = lockedFlow(channel, this) { channel.mutex.isLocked }
        assertTrue(locked)
        assertFalse(channel.mutex.isLocked)
    }

    @Test
    fun naverResultsReachFlutterResult() {
        val answers = ArrayList<Any?>()
        val result = object : gj0 {
            override fun d(result: Any?) { answers.add(result) }
            override fun a(code: String, message: String?, details: Any?) {}
            override fun b() {}
        }
        val holder = TypedDelegateHolder(fi0(), 0, result)
        holder.m("user_cancel", 0)
        NidOAuthTokenStore.setErrorCode(11)
        NidOAuthTokenStore.setErrorDescription("bad code")
        holder.p("x")
        holder.m("boom", 0)
        NidOAuthTokenStore.setErrorCode(17)
        holder.p("x")
        val error = mapOf("status" to "error", "errorMessage" to "errorCode:invalid_grant, errorDesc:bad code")
        val cancelled = mapOf("status" to "cancelledByUser")
        assertEquals(listOf(cancelled, error, error, cancelled), answers)

        OAuthPreferences.putString("ACCESS_TOKEN", "at")
        OAuthPreferences.putLong("EXPIRES_AT", 42)
        holder.onSuccess()
        val deadline = System.currentTimeMillis() + 5000
        while (answers.size < 5 && System.currentTimeMillis() < deadline) Thread.sleep(10)
        val success = answers[4] as Map<*, *>
        assertEquals("loggedIn", success["status"])
        assertEquals("42", (success["accessToken"] as Map<*, *>)["expiresAt"])
    }

    @Test
    fun authFlowCases() = runBlocking {
        assertEquals("loaded", AuthFlowLambda(LoaderHolder { "loaded" }, 0).invoke(null))

        val state = LoginState()
        serve(200, """{"access_token":"tok","expires_in":1}""")
        AuthFlowLambda(state, 1).invoke(null)
        assertFalse(state.loading.get())
        assertTrue(state.result.get())
        serve(401, null)
        assertEquals(false, AuthFlowLambda(NidLoginHandler(15), 3).invoke(null))

        val tab = Robolectric.buildActivity(NidOAuthCustomTabActivity::class.java).create().get()
        AuthFlowLambda(tab, 2).invoke(null)
        assertTrue(tab.isFinishing)
        assertEquals("user_cancel", pref("LAST_ERROR_CODE"))
        val answered = Robolectric.buildActivity(NidOAuthCustomTabActivity::class.java).create().get()
        answered.Q = true
        AuthFlowLambda(answered, 2).invoke(null)
        assertFalse(answered.isFinishing)
    }
}
