/*
 * Drives TypedDelegateHolder, built with a different set of arguments in each test, and checks
 * what reaches its callbacks. Answers given to the result recorder pile up in answers in call
 * order. naver takes them from the front, while the keyboard test compares the whole list.
 * Credential outcomes are caught by the continuation in outcome. Channel replies are caught by
 * callbacks that overwrite a local buffer, so each assertion sees the last delivery.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import androidx.credentials.CredentialManager
import java.nio.ByteBuffer
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// Channel messages and method calls, Naver login results, credential results, token serialization,
// signature registration and type-constructor equality.
@RunWith(RobolectricTestRunner::class)
class TypedDelegateHolderResultsTest {
    /**
     * JUnit makes a new test instance per test method, so this list starts empty in each test.
     */
    private val answers = ArrayList<Any?>()
    private val result = object : MethodResult {
        override fun success(result: Any?) { answers.add(result) }
        override fun error(code: String, message: String?, details: Any?) { answers.add("error:$code:$message") }
        override fun notImplemented() { answers.add("notImplemented") }
    }

    /**
     * Stores the last error code and description, reports a failure and returns the one answer it
     * produced; the expected messages come from these stored values, not from the string given to
     * onFailure.
     */
    private fun naver(code: String?, desc: String?): Any? {
        CacheUtils.initialize(RuntimeEnvironment.getApplication(), "id", "secret", "name")
        OAuthPreferences.putString("LAST_ERROR_CODE", code)
        OAuthPreferences.putString("LAST_ERROR_DESC", desc)
        TypedDelegateHolder(null, 0, result).onFailure("ignored")
        return answers.removeAt(0)
    }

    @Test
    fun naverFailuresBecomeErrorMapsOrLoggedOut() {
        val error = naver("INVALID_GRANT", "bad code") as Map<*, *>
        // The code is lower-cased (INVALID_GRANT gives invalid_grant), an unknown code such as zzz
        // becomes no_catagorized_error, a null code becomes an empty one, and a null description
        // prints as null.
        assertEquals(mapOf("status" to "error", "errorMessage" to "errorCode:invalid_grant, errorDesc:bad code"), error)
        assertEquals("errorCode:no_catagorized_error, errorDesc:null", (naver("zzz", null) as Map<*, *>)["errorMessage"])
        assertEquals("errorCode:, errorDesc:null", (naver(null, null) as Map<*, *>)["errorMessage"])
        // user_cancel, and invalid_grant with the description user cancelled, both give a
        // logged-out status instead of an error message.
        assertEquals(NaverLoginStatus.LOGGED_OUT.value, (naver("user_cancel", null) as Map<*, *>)["status"])
        assertEquals(NaverLoginStatus.LOGGED_OUT.value, (naver("invalid_grant", "user cancelled") as Map<*, *>)["status"])
        // onError with user_cancel does the same; single also checks that exactly one answer is
        // left, since naver removed each of its own.
        TypedDelegateHolder(null, 0, result).onError("user_cancel", 0)
        assertEquals(NaverLoginStatus.LOGGED_OUT.value, (answers.single() as Map<*, *>)["status"])
    }

    /**
     * got is read as soon as call returns, so the continuation has to run synchronously; !! fails
     * if it never ran, and getOrThrow rethrows a failed Result.
     */
    private fun outcome(call: (TypedDelegateHolder) -> Unit): Any? {
        var got: Result<Any?>? = null
        call(TypedDelegateHolder(CredentialRequestState(), 0, ResultContinuation { got = it }))
        return got!!.getOrThrow()
    }

    @Test
    fun credentialErrorsAndResponsesMapToOutcomes() {
        // Errors arrive as a GetCredentialFailure value, not a thrown exception: CanceledError
        // gives CANCELED with its message, NoCredentialsError gives NO_CREDENTIAL, GenericError
        // gives UNKNOWN, and a non-Google credential type gives UNEXPECTED_CREDENTIAL_TYPE.
        val canceled = outcome { it.onError(CanceledError("closed")) } as GetCredentialFailure
        assertEquals(GetCredentialErrorType.CANCELED, canceled.type)
        assertEquals("closed", canceled.message)
        assertEquals(GetCredentialErrorType.NO_CREDENTIAL, (outcome { it.onError(NoCredentialsError(null)) } as GetCredentialFailure).type)
        assertEquals(GetCredentialErrorType.UNKNOWN, (outcome { it.onError(GenericError(null)) } as GetCredentialFailure).type)
        val other = outcome { it.onResult(GetCredentialResponse(GenericCredential("other", Bundle()))) } as GetCredentialFailure
        assertEquals(GetCredentialErrorType.UNEXPECTED_CREDENTIAL_TYPE, other.type)

        // User fields are read under this prefix; no picture key is set, so profilePictureUri
        // stays null.
        val key = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_"
        val data = Bundle()
        data.putString(key + "ID", "me@example.com")
        data.putString(key + "ID_TOKEN", "tok")
        data.putString(key + "DISPLAY_NAME", "Me")
        val type = "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"
        val user = (outcome { it.onResult(GetCredentialResponse(GenericCredential(type, data))) } as GetCredentialSuccess).user
        assertEquals("me@example.com", user.id)
        assertEquals("tok", user.idToken)
        assertEquals("Me", user.displayName)
        assertNull(user.profilePictureUri)
        // The factory hands the stub manager this same bundle, so the request made through the
        // handler answers with the user above.
        val handler = CredentialManagerHandler(RuntimeEnvironment.getApplication(), { CredentialManager.create(it, data) }, HandlerCallback(3))
        handler.activity = Activity()
        var reply: ByteBuffer? = null
        handler.onMessage(null) { reply = it }
        // flip sets the limit to the bytes written and rewinds; the user arrives as a
        // seven-element list, with display name first and id and token fourth and fifth, inside
        // two outer lists.
        assertEquals(listOf(listOf(listOf("Me", null, null, "me@example.com", "tok", null, null))), StandardCodec(0).decodeMessage(reply!!.flip()))
    }

    private val codec = object : ChannelCodec {
        // Messages travel as the bytes of their toString; decoding reads the whole backing array,
        // ignoring position and limit, which fits the exactly sized wrapped buffers used here.
        override fun encodeMessage(message: Any?) = message?.let { ByteBuffer.wrap(it.toString().toByteArray()) }
        override fun decodeMessage(message: ByteBuffer?) = message?.let { String(it.array()) }
    }

    @Test
    fun basicMessagesAreDecodedHandledAndAnswered() {
        var reply: ByteBuffer? = ByteBuffer.allocate(0)
        val channel = ThreeValueHolder(null, "test/channel", codec)
        TypedDelegateHolder(BasicMessageHandler { m, r -> r.reply((m as String).uppercase()) }, 0, channel).onMessage(ByteBuffer.wrap("hi".toByteArray())) { reply = it }
        assertEquals("HI", String(reply!!.array()))
        // A throwing handler answers null instead of letting the exception leave onMessage; reply
        // held HI before, so assertNull shows this callback ran.
        TypedDelegateHolder(BasicMessageHandler { _, _ -> throw IllegalStateException("x") }, 0, channel).onMessage(ByteBuffer.wrap("hi".toByteArray())) { reply = it }
        assertNull(reply)
    }

    @Test
    fun keyboardStateIsAnsweredOnlyForItsMethod() {
        val keyboard = KeyEmbedderResponder()
        keyboard.pressingRecords[4L] = 97L
        val holder = TypedDelegateHolder(ValueHolder(ThreeValueHolder(arrayOf<KeyboardResponder>(keyboard), null, null)))
        holder.onMethodCall(MethodCall("getKeyboardState", null), result)
        holder.onMethodCall(MethodCall("other", null), result)
        TypedDelegateHolder(ValueHolder(null)).onMethodCall(MethodCall("getKeyboardState", null), result)
        // In call order: the pressed-key map 4 to 97, notImplemented for any other method, and an
        // empty map when ValueHolder holds null.
        assertEquals(listOf(mapOf(4L to 97L), "notImplemented", emptyMap<Any, Any>()), answers)
        val views = PluginEngine.Messenger()
        TypedDelegateHolder(views)
        // A non-null start, so the assertNull below passes only if the callback was called with
        // null.
        var reply: ByteBuffer? = ByteBuffer.allocate(0)
        views.send("flutter/platform_views", StandardCodec(0).encodeMessage(listOf("create", mapOf("id" to 4, "viewType" to "webview")))) { reply = it }
        assertNull(reply)
    }

    @Test
    fun accessTokenIsSerialized() {
        val expires = Date(5000)
        // Dates are epoch milliseconds, which serialize returns as Long values: 5000, 1000 and
        // 9000 below.
        val token = AccessToken("tok", "app", "user", listOf("email"), listOf("friends"), null, null, expires, Date(1000), Date(9000), null)
        val map = TypedDelegateHolder.serialize(token)
        assertEquals("tok", map["token"])
        assertEquals("user", map["userId"])
        assertEquals(5000L, map["expires"])
        assertEquals(1000L, map["lastRefresh"])
        assertEquals(9000L, map["dataAccessExpirationTime"])
        assertEquals(true, map["isExpired"])
        assertEquals(listOf("email"), map["grantedPermissions"])
        assertEquals(listOf("friends"), map["declinedPermissions"])
        // A null authentication token leaves its key out, whereas the missing user id below stays
        // as a key with a null value.
        assertFalse(map.containsKey("authenticationToken"))
        // A web token without a signed_request has no user id.
        val web = Bundle().apply { putString("access_token", "t") }
        val noUser = TypedDelegateHolder.serialize(MiscUtils.createAccessTokenFromWebBundle(listOf("a"), web, null, "app"))
        assertTrue(noUser.containsKey("userId") && noUser["userId"] == null)
    }

    @Test
    fun methodSignaturesAreRegisteredWithQualifiers() {
        val signatures = SignatureEnhancementBuilder()
        val holder = TypedDelegateHolder("java/util/List", 0, signatures)
        holder.registerMethod("get") { b ->
            b.parameter("I", JavaTypeQualifiers(false))
            b.returns("java/lang/Object", JavaTypeQualifiers(true))
        }
        holder.registerMethod("clear") { }
        assertEquals(setOf("java/util/List.get(I)Ljava/lang/Object;", "java/util/List.clear()V"), signatures.signatures.keys)
        val get = signatures.signatures["java/util/List.get(I)Ljava/lang/Object;"]!!
        assertEquals(JavaTypeQualifiers(true), get.returnQualifiers)
        assertEquals(listOf(JavaTypeQualifiers(false)), get.parameterQualifiers)
    }

    @Test
    fun constructorsMatchByRuleOrByPairing() {
        fun c(name: String) = TypeConstructor(name, emptyList(), emptyList(), null)
        val a = c("A")
        val b = c("B")
        val holder = TypedDelegateHolder(hashMapOf(a to b), 0, OverridingUtil(object : TypeConstructorEquality {
            override fun areEqual(first: TypeConstructor?, second: TypeConstructor?) = first === second
        }))
        // The pairing A to B counts in both directions, a constructor equals itself by the
        // identity rule, and an unpaired C matches neither; a null argument throws.
        assertTrue(holder.areEqual(a, b))
        assertTrue(holder.areEqual(b, a))
        assertTrue(holder.areEqual(a, a))
        assertFalse(holder.areEqual(a, c("C")))
        assertTrue(runCatching { holder.areEqual(a, null) }.exceptionOrNull() is IllegalArgumentException)
    }
}
