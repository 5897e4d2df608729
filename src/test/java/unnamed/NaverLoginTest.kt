/*
 * Robolectric tests for the OAuth login flow around NidLoginHandler. setUp writes a legacy
 * preference file and then calls CacheUtils.initialize, and each test then drives handler calls,
 * checking the callback sequence recorded in calls and the values read back through
 * OAuthPreferences. answer() delivers an intent to the custom-tab activity, and with a valid
 * client the next token request succeeds; a repeated request without a new answer() fails with
 * invalid_grant stored under LAST_ERROR_CODE. NidOAuthService.unavailable is static state that
 * forces server statuses, so tearDown resets it to keep one test's setting out of the next.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.navercorp.nid.oauth.NidOAuthBridgeActivity
import com.navercorp.nid.oauth.activity.NidOAuthCustomTabActivity
import com.navercorp.nid.oauth.data.NidOAuthResponse
import java.io.IOException
import javax.net.ssl.SSLHandshakeException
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
    /**
     * JUnit builds a fresh test-class instance for every test method, so this handler and the
     * calls list below start new in each test.
     */
    private val handler = NidLoginHandler(15)
    /**
     * Sink callbacks are appended as strings in arrival order, so one assertEquals checks the
     * whole sequence; onError keeps only the code, which is why expected entries read like
     * error:500.
     */
    private val calls = ArrayList<String>()
    private val sink = object : MessageSink {
        override fun onSuccess() { calls.add("success") }
        override fun onFailure(message: String) { calls.add("failure:$message") }
        override fun onError(message: String, errorCode: Int) { calls.add("error:$errorCode") }
    }

    /**
     * Reads go through OAuthPreferences, the store that initialize migrates into, never the legacy
     * preference file.
     */
    private fun pref(key: String) = OAuthPreferences.getString(key)

    /**
     * Builds and creates the custom-tab activity and hands it an empty new intent; the activity is
     * finishing afterwards, and the next token request counts as answered.
     */
    private fun answer() = Robolectric.buildActivity(NidOAuthCustomTabActivity::class.java).create().newIntent(Intent()).get()

    @Before
    fun setUp() {
        // commit() writes synchronously, so the legacy file is on disk before initialize reads and
        // moves it; EXPIRES_AT is stored as the long 42.
        context.getSharedPreferences("NaverOAuthLoginPreferenceData", 0).edit().putString("ACCESS_TOKEN", "legacy").putLong("EXPIRES_AT", 42).commit()
        CacheUtils.initialize(context, "id", "secret", "name")
    }

    @After
    fun tearDown() {
        NidOAuthService.unavailable = 0
    }

    @Test
    fun initializeMovesLegacyFileAndStoresClient() {
        // Migrated values land in the new store, the long 42 coming back as the string "42".
        assertEquals("legacy", pref("ACCESS_TOKEN"))
        assertEquals("42", pref("EXPIRES_AT"))
        // Migration also deletes the legacy file, not just copies it.
        assertFalse(context.getSharedPreferencesPath("NaverOAuthLoginPreferenceData").exists())
        assertEquals("id", pref("CLIENT_ID"))
        assertEquals("secret", pref("CLIENT_SECRET"))
        assertEquals("name", pref("CLIENT_NAME"))
        // With no callback URL given, the package name is stored as the callback URL.
        assertEquals(context.packageName, pref("CALLBACK_URL"))
        assertEquals("", pref("LAST_ERROR_CODE"))
        // The application context of the given context is stored, not the context itself.
        assertEquals(context.applicationContext, CacheUtils.applicationContext)
    }

    @Test
    fun requestAccessTokenStoresTokens() = runBlocking {
        assertTrue(answer().isFinishing)
        // Captured in seconds because EXPIRES_AT holds seconds.
        val before = System.currentTimeMillis() / 1000
        val body = NidLoginHandler.requestAccessToken(handler, sink) as NidOAuthResponse
        assertEquals(listOf("success"), calls)
        assertEquals(body.accessToken, pref("ACCESS_TOKEN"))
        assertEquals(body.refreshToken, pref("REFRESH_TOKEN"))
        assertEquals("bearer", pref("TOKEN_TYPE"))
        val expires = pref("EXPIRES_AT")!!.toLong()
        // A 3600-second lifetime is expected: with before = 1000 the stored value must be 4600 or
        // 4601, the extra second covering a clock tick between capturing before and the handler
        // computing expiry.
        assertTrue(expires >= before + 3600 && expires <= before + 3601)
        // No new answer() is delivered, so this second request ends in onFailure with message OK
        // and invalid_grant.
        NidLoginHandler.requestAccessToken(handler, sink)
        assertEquals(listOf("success", "failure:OK"), calls)
        assertEquals("invalid_grant", pref("LAST_ERROR_CODE"))
    }

    @Test
    fun requestAccessTokenErrorPaths() = runBlocking {
        // An empty client id makes the request fail as invalid_client even though answer() runs
        // next.
        OAuthPreferences.putString("CLIENT_ID", "")
        answer()
        NidLoginHandler.requestAccessToken(handler, sink)
        assertEquals("invalid_client", pref("LAST_ERROR_CODE"))
        // Forced status 500 maps to server_error and 503 to temporarily_unavailable, each reported
        // through onError with the status as the code.
        for ((status, code) in listOf(500 to "server_error", 503 to "temporarily_unavailable")) {
            NidOAuthService.unavailable = status
            NidLoginHandler.requestAccessToken(handler, sink)
            assertEquals(code, pref("LAST_ERROR_CODE"))
        }
        assertEquals(listOf("failure:OK", "error:500", "error:503"), calls)
        // 302 has no mapping of its own and lands on the catch-all code.
        NidLoginHandler.setHttpErrorResult(302)
        assertEquals("no_catagorized_error", pref("LAST_ERROR_CODE"))
        // SSLHandshakeException is itself an IOException, so expecting certification_error rather
        // than connection_error pins that the subclass is told apart from the general case.
        for ((t, code) in listOf(IOException("x") to "connection_error", SSLHandshakeException("x") to "certification_error",
                IllegalStateException("x") to "no_catagorized_error")) {
            NidLoginHandler.setExceptionResult(t)
            assertEquals(code, pref("LAST_ERROR_CODE"))
        }
    }

    @Test
    fun bridgeResultAndRefreshWithoutActivity() = runBlocking {
        val activity = Robolectric.buildActivity(NidOAuthBridgeActivity::class.java).create().get()
        answer()
        // After answer() the bridge activity gets RESULT_OK; the second call, with no new answer,
        // sets RESULT_CANCELED.
        NidLoginHandler.processBridgeResult(handler, activity)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        NidLoginHandler.processBridgeResult(handler, activity)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)

        // Returns the new token and stores it, with no activity involved.
        val token = NidLoginHandler.requestAccessTokenWithoutActivity(handler, sink)!!
        assertEquals(token, pref("ACCESS_TOKEN"))
        // With REFRESH_TOKEN set to r1 and no fresh answer(), the call returns null and records
        // invalid_grant.
        OAuthPreferences.putString("REFRESH_TOKEN", "r1")
        assertNull(NidLoginHandler.requestAccessTokenWithoutActivity(handler, sink))
        assertEquals("invalid_grant", pref("LAST_ERROR_CODE"))
    }

    @Test
    fun loginFlowDismissesDialogAndFinishesHost() = runBlocking {
        val host = Robolectric.buildActivity(NidOAuthBridgeActivity::class.java).create().get()
        val holder = LoginViewHolder(host)
        // After loginFlow returns, the dialog is dismissed, the animation is stopped and the host
        // activity is finishing.
        loginFlow(holder, null, handler, host)
        assertFalse(holder.dialog.isShowing)
        assertFalse(holder.animationView!!.v.r.running)
        assertTrue(host.isFinishing)

        val channel = ChannelHolder()
        // The block runs while lockedFlow holds channel.mutex, so it observes the lock held, and
        // the next assertion shows it is released afterwards.
        val locked = lockedFlow(channel, this) { channel.mutex.isLocked }
        assertTrue(locked)
        assertFalse(channel.mutex.isLocked)
    }

    @Test
    fun naverResultsReachFlutterResult() = runBlocking {
        val answers = ArrayList<Any?>()
        val result = object : MethodResult {
            override fun success(result: Any?) { answers.add(result) }
            override fun error(code: String, message: String?, details: Any?) {}
            override fun notImplemented() {}
        }
        val holder = TypedDelegateHolder(FlutterNaverLoginPlugin(), 0, result)
        // Without an answer() this yields invalid_grant with an empty description; the forced 503
        // then yields temporarily_unavailable as both code and description.
        NidLoginHandler.requestAccessToken(handler, holder)
        NidOAuthService.unavailable = 503
        NidLoginHandler.requestAccessToken(handler, holder)
        // Shape of every error reply sent to the method result: status error plus one combined
        // message string.
        fun error(code: String, desc: String) = mapOf("status" to "error", "errorMessage" to "errorCode:$code, errorDesc:$desc")
        assertEquals(listOf(error("invalid_grant", ""), error("temporarily_unavailable", "temporarily_unavailable")), answers)

        NidOAuthService.unavailable = 0
        answer()
        NidLoginHandler.requestAccessToken(handler, holder)
        // The success reply arrives asynchronously, so the test polls in 10 ms steps for up to 5
        // seconds before indexing answers[2].
        val deadline = System.currentTimeMillis() + 5000
        while (answers.size < 3 && System.currentTimeMillis() < deadline) Thread.sleep(10)
        val success = answers[2] as Map<*, *>
        assertEquals("loggedIn", success["status"])
        // The reply's expiresAt is the same string stored under EXPIRES_AT.
        assertEquals(pref("EXPIRES_AT"), (success["accessToken"] as Map<*, *>)["expiresAt"])
    }

    @Test
    fun authFlowCases() = runBlocking {
        assertEquals("loaded", AuthFlowLambda(LoaderHolder { "loaded" }, 0).invoke(null))

        val state = LoginState()
        answer()
        NidLoginHandler.requestAccessToken(handler, sink)
        // After a successful request, the lambda over LoginState clears loading and sets result to
        // true.
        AuthFlowLambda(state, 1).invoke(null)
        assertFalse(state.loading.get())
        assertTrue(state.result.get())
        NidOAuthService.unavailable = 500
        // With status 500 forced, the lambda over a fresh handler returns false.
        assertEquals(false, AuthFlowLambda(NidLoginHandler(15), 3).invoke(null))

        val tab = Robolectric.buildActivity(NidOAuthCustomTabActivity::class.java).create().get()
        // On a tab activity that got no intent, the lambda finishes it and records user_cancel;
        // once Q is true it leaves the activity running.
        AuthFlowLambda(tab, 2).invoke(null)
        assertTrue(tab.isFinishing)
        assertEquals("user_cancel", pref("LAST_ERROR_CODE"))
        val answered = Robolectric.buildActivity(NidOAuthCustomTabActivity::class.java).create().get()
        answered.Q = true
        AuthFlowLambda(answered, 2).invoke(null)
        assertFalse(answered.isFinishing)
    }
}
