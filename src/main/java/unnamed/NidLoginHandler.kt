/*
 * Runs OAuth token requests and records their outcome, and hosts several unrelated callback,
 * key-parsing, serialization and string-building routines on one class whose integer `kind`
 * selects behaviour in `dispatchAction`. The three suspend token methods share one flow. Each runs
 * a `TokenRequestBlock` on `Dispatchers.IO` and sorts the `ApiResponse` by HTTP status. It then
 * writes tokens, expiry and error state to `NidOAuthTokenStore` and `OAuthPreferences`, and only
 * after that notifies a `MessageSink` or sets an activity result. Shared state lives in the
 * companion: logging flags, preset instances and one lazily built `NidHelper`.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.os.SystemClock
import android.util.Base64
import android.view.MenuItem
import androidx.appcompat.widget.ActionMenuView
import com.google.protobuf.ExtensionRegistryLite
import com.navercorp.nid.oauth.NidOAuthBridgeActivity
import com.navercorp.nid.oauth.data.NidOAuthResponse
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectOutputStream
import java.net.HttpURLConnection
import java.net.SocketException
import java.net.SocketTimeoutException
import java.security.GeneralSecurityException
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.ArrayList
import java.util.Arrays
import java.util.LinkedHashSet
import javax.crypto.KeyAgreement
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLKeyException
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLProtocolException
import kotlinx.coroutines.Dispatchers
import org.json.JSONException
import org.json.JSONObject

/**
 * `kind` is the only per-instance state. Only `dispatchAction` reads it, branching on 23, 24 and
 * everything else.
 */
class NidLoginHandler(@JvmField val kind: Int) : MenuCallback, ByteRangeCopier, TypeHolder, StringListConverter,
    ActionConsumer, CacheCallback, Source, Registry, Sink, PrimitiveFactory, KeyParser {

    /**
     * Both arguments are ignored, and the instance always gets kind 20.
     */
    constructor(config: RequestConfig, context: RequestContext) : this(20)

    /**
     * The view is ignored, and the instance always gets kind 9.
     */
    constructor(view: ActionMenuView) : this(9)

    /**
     * Always throws, so callers must not rely on this `TypeHolder` view of the class.
     */
    override fun getType(): KotlinType {
        throw IllegalStateException("This method should not be called")
    }


    /**
     * Holds process-wide state: the two flags, the shared helper, and preset instances that are
     * built once when the companion initializes.
     */
    companion object {
        @JvmField
        var loggingEnabled: Boolean = false

        @JvmField
        var debugEnabled: Boolean = false

        /**
         * Starts null and is filled by `getHelper` under the companion lock. After that, every
         * instance returns the same object.
         */
        @JvmField
        var helper: NidHelper? = null

        /**
         * Preset instances, one per listed kind value. Kinds not listed here, such as 4, have no
         * preset.
         */
        @JvmField
        val TYPE_ZERO = NidLoginHandler(0)

        @JvmField
        val TYPE_ONE = NidLoginHandler(1)

        @JvmField
        val TYPE_TWO = NidLoginHandler(2)

        @JvmField
        val TYPE_THREE = NidLoginHandler(3)

        @JvmField
        val TYPE_FIVE = NidLoginHandler(5)

        @JvmField
        val TYPE_SIX = NidLoginHandler(6)

        @JvmField
        val TYPE_SEVEN = NidLoginHandler(7)

        @JvmField
        val TYPE_EIGHT = NidLoginHandler(8)

        @JvmField
        val TYPE_TWENTY_THREE = NidLoginHandler(23)

        @JvmField
        val TYPE_TWENTY_FOUR = NidLoginHandler(24)

        @JvmField
        val TYPE_TWENTY_FIVE = NidLoginHandler(25)

        @JvmField
        val TYPE_TWENTY_SIX = NidLoginHandler(26)

        @JvmField
        val TYPE_TWENTY_NINE = NidLoginHandler(29)

        /**
         * Reports the token outcome through `sink`. It returns the raw response body whatever the
         * status, or null when the request throws.
         */
        @JvmStatic
        suspend fun requestAccessToken(
            nidLoginHandler: NidLoginHandler,
            sink: MessageSink
        ): Any? {
            val guardResult: ApiResponse
            try {
                // The cast sits inside the try, so a block result that is not an `ApiResponse` is
                // also handled by the catch. For example, a ClassCastException is recorded as code
                // 9.
                guardResult = CoroutineBuilders.switchContext(
                    Dispatchers.IO,
                    TokenRequestBlock(2, null, 2)
                ) as ApiResponse
            } catch (e: Throwable) {
                // The error state is written before the sink is called, so a sink that reads
                // `NidOAuthTokenStore` sees the new code.
                setExceptionResult(e)
                // -1 stands for "no HTTP status", because no response was received.
                sink.onError(e.toString(), -1)
                return null
            }
            val httpStatus = guardResult.head.status
            val body = guardResult.body

            // A 2xx status alone is not success. The body must have an empty error and a non-empty
            // access token. A null body leaves the store untouched and ends in `onFailure`.
            if ((httpStatus in 200..299)) {
                val nidOAuthResponse = body as NidOAuthResponse?
                var isSuccess = false
                // 토큰 요청 성공
                nidOAuthResponse?.let { response ->
                    if (response.error.isNullOrEmpty() && !response.accessToken.isNullOrEmpty()) {
                        // 성공
                        isSuccess = true
                        // On success, the access token, refresh token, expiry and token type are
                        // all stored. Error code 1 with an empty description then records "no
                        // error".
                        NidOAuthTokenStore.saveAccessToken(nidOAuthResponse.accessToken)
                        NidOAuthTokenStore.saveRefreshToken(nidOAuthResponse.refreshToken)
                        // expires_at 값 계산해서 넣어주기
                        val currentTime = System.currentTimeMillis() / 1000
                        // Expiry is absolute, in epoch seconds. For example, now = 1000 s and
                        // expiresIn = 3600 gives EXPIRES_AT = 4600.
                        val expiresAt = currentTime + response.expiresIn
                        OAuthPreferences.putLong("EXPIRES_AT", expiresAt)
                        OAuthPreferences.putString("TOKEN_TYPE", nidOAuthResponse.tokenType)
                        // error_code, error_description 넣어주기
                        NidOAuthTokenStore.setErrorCode(1)
                        NidOAuthTokenStore.setErrorDescription("")
                    } else {
                        // 실패
                        val code = nidOAuthResponse.error
                        // Turns the server's error string into a numeric code. Unknown strings
                        // become 9.
                        val errorCode = processErrorCode(code)
                        NidOAuthTokenStore.setErrorCode(errorCode)
                        NidOAuthTokenStore.setErrorDescription(nidOAuthResponse.errorDescription.orEmpty())
                    }
                }

                if (isSuccess) {
                    sink.onSuccess()
                } else {
                    // The sink gets the HTTP status message, not the stored error description.
                    sink.onFailure(guardResult.head.message)
                }
            } else if (httpStatus in 400..499) {
                // For 4xx, the stored error code and description are not updated, so they keep
                // their previous values.
                val error = guardResult.head.message
                sink.onFailure(error)
            } else {
                // Every other status, including 1xx, 3xx and 5xx, is mapped by
                // `setHttpErrorResult` and passed to `onError` with its real status.
                setHttpErrorResult(httpStatus)
                sink.onError(guardResult.head.message, httpStatus)
            }

            // The body is returned even when the outcome was a failure.
            return body
        }

        /**
         * Follows the same flow as `requestAccessToken` with block argument 1, but reports through
         * the activity result. With a null activity, only the store is updated.
         */
        @JvmStatic
        suspend fun processBridgeResult(
            nidLoginHandler: NidLoginHandler,
            activity: NidOAuthBridgeActivity?
        ): Any? {
            val guardResult: ApiResponse
            try {
                guardResult = CoroutineBuilders.switchContext(
                    Dispatchers.IO,
                    TokenRequestBlock(2, null, 1)
                ) as ApiResponse
            } catch (e: Throwable) {
                // No result code reaches the caller beyond RESULT_CANCELED, so the detail is
                // available only through the stored error code.
                setExceptionResult(e)
                activity?.setResult(Activity.RESULT_CANCELED)
                return null
            }
            val httpStatus = guardResult.head.status
            val body = guardResult.body

            if ((httpStatus in 200..299)) {
                val nidOAuthResponse = body as NidOAuthResponse?
                var isSuccess = false
                // 토큰 요청 성공
                nidOAuthResponse?.let { response ->
                    if (response.error.isNullOrEmpty() && !response.accessToken.isNullOrEmpty()) {
                        // 성공
                        isSuccess = true
                        NidOAuthTokenStore.saveAccessToken(response.accessToken)
                        NidOAuthTokenStore.saveRefreshToken(response.refreshToken)
                        // expires_at 값 계산해서 넣어주기
                        val currentTime = System.currentTimeMillis() / 1000
                        val expiresAt = currentTime + response.expiresIn
                        OAuthPreferences.putLong("EXPIRES_AT", expiresAt)
                        OAuthPreferences.putString("TOKEN_TYPE", response.tokenType)
                        // error_code, error_description 넣어주기
                        NidOAuthTokenStore.setErrorCode(1)
                        NidOAuthTokenStore.setErrorDescription("")
                    } else {
                        // 실패
                        val code = response.error
                        val errorCode = processErrorCode(code)
                        NidOAuthTokenStore.setErrorCode(errorCode)
                        NidOAuthTokenStore.setErrorDescription(response.errorDescription.orEmpty())
                    }
                }

                if (isSuccess) {
                    // RESULT_OK is set only on the success path. Every other path sets
                    // RESULT_CANCELED.
                    activity?.setResult(Activity.RESULT_OK)
                } else {
                    activity?.setResult(Activity.RESULT_CANCELED)
                }
            } else if (httpStatus in 400..499) {
                // For 4xx, the activity is cancelled and the stored error state is left as it was.
                activity?.setResult(Activity.RESULT_CANCELED)
            } else {
                setHttpErrorResult(httpStatus)
                activity?.setResult(Activity.RESULT_CANCELED)
            }

            return body
        }

        /**
         * Follows the same flow with block argument 3. It returns the body's access token, or null
         * when the request throws or the body is null.
         */
        @JvmStatic
        suspend fun requestAccessTokenWithoutActivity(
            nidLoginHandler: NidLoginHandler,
            sink: MessageSink
        ): String? {
            val guardResult: ApiResponse
            try {
                guardResult = CoroutineBuilders.switchContext(
                    Dispatchers.IO,
                    TokenRequestBlock(2, null, 3)
                ) as ApiResponse
            } catch (e: Throwable) {
                setExceptionResult(e)
                sink.onError(e.toString(), -1)
                return null
            }
            val httpStatus = guardResult.head.status
            val body = guardResult.body

            if ((httpStatus in 200..299)) {
                val nidOAuthResponse = body as NidOAuthResponse?
                var isSuccess = false
                // 토큰 요청 성공
                nidOAuthResponse?.let { response ->
                    if (response.error.isNullOrEmpty() && !response.accessToken.isNullOrEmpty()) {
                        // 성공
                        isSuccess = true
                        // Only the access token and expiry are written here. The refresh token,
                        // token type, error code and description keep their earlier values.
                        NidOAuthTokenStore.saveAccessToken(response.accessToken)
                        // expires_at 값 계산해서 넣어주기
                        val currentTime = System.currentTimeMillis() / 1000
                        val expiresAt = currentTime + response.expiresIn
                        OAuthPreferences.putLong("EXPIRES_AT", expiresAt)
                    } else {
                        // 실패
                        val code = response.error
                        val errorCode = processErrorCode(code)
                        NidOAuthTokenStore.setErrorCode(errorCode)
                        NidOAuthTokenStore.setErrorDescription(response.errorDescription.orEmpty())
                    }
                }

                if (isSuccess) {
                    sink.onSuccess()
                } else {
                    sink.onFailure(guardResult.head.message)
                }
            } else if (httpStatus in 400..499) {
                val error = guardResult.head.message
                sink.onFailure(error)
            } else {
                setHttpErrorResult(httpStatus)
                sink.onError(guardResult.head.message, httpStatus)
            }

            // The token is read from the body whatever the status, so a non-2xx body that carries
            // a token still returns it.
            val nidOAuthResponse = body as NidOAuthResponse?
            return nidOAuthResponse?.accessToken
        }

        /**
         * Null or empty input gives 1, the success code. Otherwise the candidates from
         * `EnumValues.ordinals(21)` are scanned in order, and the first whose code or name equals
         * the string wins. With no match the result is 9.
         */
        private fun processErrorCode(responseCode: String?): Int {
            if (responseCode.isNullOrEmpty()) {
                return 1
            } else {
                for (errorCode in EnumValues.ordinals(21)) {
                    if (responseCode == ErrorCodeNames.codeOf(errorCode) ||
                        responseCode == ErrorCodeNames.nameOf(errorCode)
                    ) {
                        return errorCode
                    }
                }

                return 9
            }
        }


        /**
         * Only 500 and 503 get specific codes, 7 and 8. Any other status, including the 1xx and
         * 3xx ones sent here by the token methods, gets 9.
         */
        @JvmStatic
        fun setHttpErrorResult(httpStatus: Int) {
            if (httpStatus == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                NidOAuthTokenStore.setErrorCode(7)
                NidOAuthTokenStore.setErrorDescription("server_error")
            } else if (httpStatus == HttpURLConnection.HTTP_UNAVAILABLE) {
                NidOAuthTokenStore.setErrorCode(8)
                NidOAuthTokenStore.setErrorDescription("temporarily_unavailable")
            } else {
                NidOAuthTokenStore.setErrorCode(9)
                NidOAuthTokenStore.setErrorDescription("no_catagorized_error")
            }
        }

        /**
         * `SSLException` extends `IOException`, so the first test must exclude it explicitly.
         * Without that, SSL failures would be recorded as connection errors. For example,
         * `SocketTimeoutException` gives 15, `SSLHandshakeException` gives 16 and
         * `ClassCastException` gives 9.
         */
        @JvmStatic
        fun setExceptionResult(exception: Throwable) {
            if (exception !is SSLException && (exception is NetworkException || exception is IOException || exception is SocketTimeoutException || exception is SocketException)) {
                NidOAuthTokenStore.setErrorCode(15)
                NidOAuthTokenStore.setErrorDescription("connection_error")
            } else if (exception is SSLPeerUnverifiedException || exception is SSLProtocolException || exception is SSLKeyException || exception is SSLHandshakeException || exception is SSLException) {
                NidOAuthTokenStore.setErrorCode(16)
                NidOAuthTokenStore.setErrorDescription("certification_error")
            } else {
                NidOAuthTokenStore.setErrorCode(9)
                NidOAuthTokenStore.setErrorDescription("no_catagorized_error")
            }

            // Logged on every branch, after the store has been updated.
            SdkSupport.log.debug("NidOAuthLogin", exception.toString())
        }

        /**
        * 문제 상황에 맞춰 Exception 을 생성합니다.
        */
        @JvmStatic
        fun createErrorResult(type: String?, message: String?): CredentialError {
            // A null or unrecognised type falls back to `GenericError`, so a result is always
            // returned.
            return when (type) {
                "GET_NO_CREDENTIALS" -> NoCredentialsError(message)
                "GET_INTERRUPTED" -> InterruptedError(message)
                "GET_CANCELED_TAG" -> CanceledError(message)
                else -> GenericError(message)
            }
        }

        /**
         * Wraps each argument descriptor as a void constructor descriptor and keeps the order. For
         * example, "I" becomes "<init>(I)V", and "" becomes "<init>()V".
         */
        @JvmStatic
        fun buildConstructorSignatures(vararg a: String): Array<String> {
            val array = ArrayList<String>(a.size)

            for (descriptor in a) {
                array.add("<init>($descriptor)V")
            }

            return array.toTypedArray()
        }


        /**
         * Joins prefix and item with a dot. The set keeps insertion order and collapses
         * duplicates: "a" with items "b", "b" gives {"a.b"}. A null prefix or item is rendered as
         * "null".
         */
        @JvmStatic
        fun prefixedSet(prefix: String?, vararg items: String?): LinkedHashSet<String?> {
            val arr = LinkedHashSet<String?>()
            for (item in items) {
                arr.add("$prefix.$item")
            }
            return arr
        }

        /**
         * For example, "String" with "length()I" gives "java/lang/String.length()I".
         */
        @JvmStatic
        fun javaLangSet(className: String, vararg items: String?): LinkedHashSet<String?> {
            return prefixedSet("java/lang/" + className, *items)
        }

        @JvmStatic
        fun javaUtilSet(className: String, vararg items: String?): LinkedHashSet<String?> {
            // Same as `javaLangSet`, but under the java/util/ package path.
            return prefixedSet("java/util/" + className, *items)
        }

        /**
         * Constructs and sends Bundle containing information for failure response to the
         * ResultReceiver.
         *
         * @param resultReceiver The ResultReceiver to send the message to.
         * @param exceptionType The type of exception as String.
         * @param exceptionMessage The message associated with the exception as String.
         */
        @JvmStatic
        fun sendFailureBundle(
            resultReceiver: ResultReceiver,
            exceptionType: String?,
            exceptionMessage: String?
        ) {
            // Construct the bundle for failure response.
            val isNotSuccess = true
            // FAILURE_RESPONSE is always true here, and the bundle is sent with result code
            // Int.MAX_VALUE.
            val data = Bundle().apply {
                putBoolean("FAILURE_RESPONSE", isNotSuccess)
                putString("EXCEPTION_TYPE", exceptionType)
                putString("EXCEPTION_MESSAGE", exceptionMessage)
            }

            // Send the bundle using ResultReceiver
            resultReceiver.send(Int.MAX_VALUE, data)
        }

        /**
         * Uses the platform's Java class when `PlatformClassMap` maps the Kotlin name, and the
         * descriptor's own internal name otherwise. It then appends "." and `typeName`.
         */
        @JvmStatic
        fun classMemberName(descriptor: ClassDescriptor, typeName: String): String {
            val fqName = DescriptorNames.fqNameOf(descriptor).toUnsafe()
            val classId = PlatformClassMap.mapKotlinToJava(fqName)
            val internalName = if (classId != null) {
                JvmClassNames.byClassId(classId).internalName()
            } else {
                SdkSupport.internalNameOf(descriptor, TypeMappingConfigs.DEFAULT)
            }
            return "$internalName.$typeName"
        }
    }

    /**
     * The handler delivers messages to `callback` on `looper`'s thread.
     */
    fun createHandler(looper: Looper, callback: Handler.Callback): HandlerWrapper {
        return HandlerWrapper(Handler(looper, callback))
    }

    /**
     * Only the `AeadPrimitive` class is accepted. For any other class, the failure is reported
     * through `ParseFailures.fail`, and null is returned if that call returns.
     */
    @Throws(GeneralSecurityException::class)
    override fun getPrimitive(key: KeyData, klass: Class<*>): Any? {
        if (klass != AeadPrimitive::class.java) {
            ParseFailures.fail("AeadConfigurationV1 can only create AEADs")
            return null
        } else {
            return klass.cast(PrimitiveWrapping.create(key, AeadWrappers.DEFAULT))
        }
    }

    /**
     * Uses Java serialization, so every element must be Serializable or `writeObject` throws.
     * `Base64.DEFAULT` inserts line breaks into long output.
     */
    override fun serializeList(names: List<*>): String {
        val caos = ByteArrayOutputStream()
        val oos = ObjectOutputStream(caos)
        oos.writeObject(names)
        oos.flush()
        return Base64.encodeToString(caos.toByteArray(), Base64.DEFAULT)
    }

    /**
     * Reverses `serializeList`. Non-String elements, including nulls, are dropped silently, so the
     * result can be shorter than the stored list.
     */
    override fun deserializeStringList(serialized: String?): List<String?> {
        val data = Base64.decode(serialized, Base64.DEFAULT)
        val ois = CompatObjectInputStream(ByteArrayInputStream(data), 1)
        val names = mutableListOf<String?>()
        val objectsList = ois.readObject() as List<Any>

        for (obj in objectsList) {
            if (obj is String) {
                names.add(obj)
            }
        }

        return names
    }


    /**
     * Returns false, so the selection is not consumed here.
     */
    override fun onMenuItemSelected(menu: MenuModel, menuItem: MenuItem): Boolean {
        return false
    }

    /**
     * Accepts only the envelope key type URL and version 0, and requires the output prefix to be
     * TINK or RAW. A malformed proto is reported through `ParseFailures.fail`, and a wrong URL
     * through `KeyTypeChecks.reject`.
     */
    @Throws(GeneralSecurityException::class)
    override fun parseKey(serialization: SerializedKey): ParsedKey? {
        if ((serialization.typeUrl as String) == "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey") {
            try {
                val value = serialization.value as KeyBytes
                val keyProto = KmsEnvelopeKeyProto.parseFrom(value, ExtensionRegistryLite.getEmptyRegistry())
                if (keyProto.versionNumber() != 0) {
                    throw GeneralSecurityException(
                        "KmsEnvelopeAeadKeys are only accepted with version 0, got $keyProto"
                    )
                }
                val params = keyProto.params()
                val outputPrefix = serialization.outputPrefixType as OutputPrefix
                // only TINK and RAW output prefixes are accepted
                var acceptedPrefix = OutputPrefix.TINK
                // `acceptedPrefix` ends up as whichever of TINK or RAW matched, and that value is
                // passed into the parameters.
                if (outputPrefix !== acceptedPrefix) {
                    acceptedPrefix = OutputPrefix.RAW
                    if (outputPrefix !== acceptedPrefix) {
                        throw GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefix.typeName)
                    }
                }
                // The serialization's ID requirement is passed through unchanged.
                return KmsEnvelopeKeys.create(
                    KmsEnvelopeConversions.toParameters(params, acceptedPrefix),
                    serialization.idRequirement as Int?
                )
            } catch (e: InvalidProtoException) {
                ParseFailures.fail("Parsing KmsEnvelopeAeadKey failed: ", e)
                return null
            }
        }

        KeyTypeChecks.reject("Wrong type URL in call to LegacyKmsEnvelopeAeadProtoSerialization.parseKey")
        return null
    }

    /**
     * `copyOfRange` pads with zeros when start + length runs past the array. It throws if start is
     * negative or beyond the array, or if length is negative.
     */
    override fun copyRange(x: ByteArray, start: Int, length: Int): ByteArray? {
        // For example, start 2 and length 3 copy bytes 2, 3 and 4.
        return Arrays.copyOfRange(x, start, length + start)
    }

    /**
     * With a null provider, the first installed provider that supports `algorithm` is used.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun getKeyAgreement(algorithm: String?, provider: Provider?): Any {
            return if (provider == null) {
                KeyAgreement.getInstance(algorithm)
            } else {
                KeyAgreement.getInstance(algorithm, provider)
            }

    }


    /**
     * Attaching needs no setup.
     */
    override fun onAttach(menu: MenuModel) {
    }


    /**
     * A null context falls back to `AppEnvironment.context()`. Only the context from the first
     * call is used, and later calls get the same helper whatever they pass.
     */
    fun getHelper(input: Context?): NidHelper? {
        val ctx = input ?: AppEnvironment.context()
        // helper lives in the companion, so every NidLoginHandler instance shares one NidHelper,
        // made under the companion's lock.
        synchronized(NidLoginHandler) {
            if (helper == null) {
                helper = NidHelper(ctx, AppEnvironment.environmentInfo())
            }
            return helper
        }
    }

    /**
     * Returns false at once for an instance listed in `ErrorGuard.failedClasses`. Otherwise it is
     * true only when the predictor returns a label other than "none".
     */
    fun checkSupported(typeName: String): Boolean {
        if (ErrorGuard.failedClasses.contains(this)) {
            return false
        }
        try {
            var prediction: String? = "none"
            if (!ErrorGuard.failedClasses.contains(this)) {
                try {
                    val dense = FloatArray(30) { 0.0f }
                    // A single input row: a 30-float vector plus `typeName`, with 1 as the first
                    // argument.
                    val predictions = ModelPredictor.predict(1, arrayOf(dense), arrayOf(typeName))
                    // a missing prediction, or a predictor crash, counts as "none"
                    prediction = if (predictions != null) predictions[0] ?: "none" else "none"
                } catch (t: Throwable) {
                    // Handled failures leave `prediction` as "none", so the method returns false.
                    ErrorGuard.handleThrowable(this, t)
                }
            }
            return "none" != prediction
        } catch (t: Throwable) {
            ErrorGuard.handleThrowable(this, t)
            return false
        }
    }

    /**
     * The count includes deep sleep and never goes backwards, so it suits interval timing but not
     * wall-clock dates.
     */
    fun elapsedRealtimeMillis(): Long {
        return SystemClock.elapsedRealtime()
    }

    /**
     * Only logs; the continuation argument is unused.
     */
    override fun onCacheHit(cont: Any?) {
        AdLogger.log("Notification of cache hit successful.")
    }

    /**
     * Only logs, and the throwable is not included in the message.
     */
    override fun onCacheFailure(th: Throwable) {
        AdLogger.log("Notification of cache hit failed.")
    }


    /**
     * Throws ClassCastException if `sCont` is not a `JSONObject`. Otherwise it logs the object
     * indented by 2 and returns it unchanged.
     */
    @Throws(JSONException::class)
    override fun onAdRequestSignals(sCont: Any): Any? {
        val jsonObj = sCont as JSONObject
        AdLogger.log("Ad request signals:")
        AdLogger.log(jsonObj.toString(2))
        return jsonObj
    }

    /**
     * The branch is chosen by `kind`: 23 casts to `EventTarget`, 24 to `LoadRequest`, and any
     * other kind to `SessionTarget`. An action of the wrong type throws ClassCastException.
     */
    override fun dispatchAction(action: Any) {
        if(kind==23){
            action as EventTarget
            action.notifyEvent()
        }else if(kind==24){
            action as LoadRequest
            // Locks are always taken in the order action, then errorInfo. The listener runs while
            // the action lock is still held.
            synchronized(action){
                if (action.state.isReady()) {
                    action.state.complete()
                } else {
                    val errorCode : Int
                    synchronized(action.state.errorInfo){
                        // The code is copied under the errorInfo lock, so `onFailed` is called
                        // without holding that lock.
                        errorCode = action.state.errorInfo.code
                    }
                    action.state.listener.onFailed(errorCode)
                }
            }
        }else{
            action as SessionTarget
            action.finish()
        }

    }
}
