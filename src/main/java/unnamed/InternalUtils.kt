/*
 * Collects unrelated static helpers in the companion of an abstract class whose subclasses supply
 * segmentPool and segmentSize: credential parsing from a Bundle, JSON entry registration, Android
 * keystore key generation, StrictMode relaxation, color conversion, UTF-8 validation, declaration
 * parameter type resolution and coroutine start-up. Some helpers form chains: partialIsValidUtf8
 * hands trailing partial sequences to the incompleteStateFor overloads, compareCallTargets asks
 * resolveCastType about each paired parameter, and argbFromLstar scales by whitePointD65.
 * readPersistedEvents and writePersistedEvents share one private app file, and reading deletes it
 * afterwards, so a read consumes what was written. Several helpers turn failures into logged
 * warnings and default results instead of exceptions.
 */
package unnamed

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.os.Bundle
import android.os.StrictMode
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.text.TextUtils
import android.util.Log
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.security.InvalidAlgorithmParameterException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.util.concurrent.Callable
import javax.crypto.KeyGenerator
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

abstract class InternalUtils : UtilityContract {
    abstract fun segmentPool(): PoolHandle

    abstract fun segmentSize(): Int?

    companion object {
        @kotlin.jvm.JvmField
        val defaultValue: Int = 0

        @kotlin.jvm.JvmField
        val firstSingleton: SingleThreadDispatcher = SingleThreadDispatcher(1)

        @kotlin.jvm.JvmField
        val defaultCache: DefaultCacheHolder = DefaultCacheHolder()

        @kotlin.jvm.JvmField
        val bufferPool: BufferPool = BufferPool(16)

        @kotlin.jvm.JvmField
        val sharedCache: SharedCache = SharedCache(8)

        @kotlin.jvm.JvmField
        val srgbToXyz: Array<FloatArray> = arrayOf(
            floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
            floatArrayOf(0.2126f, 0.7152f, 0.0722f),
            floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f)
        )

        @kotlin.jvm.JvmField
        val xyzToLms: Array<FloatArray> = arrayOf(
            floatArrayOf(0.401288f, 0.650173f, -0.051461f),
            floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
            floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
        )

        @kotlin.jvm.JvmField
        val lmsToXyz: Array<FloatArray> = arrayOf(
            floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
            floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
            floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f)
        )

        // Used by argbFromLstar to scale the relative X, Y and Z; the Y entry of 100 puts
        // luminance on a 0–100 scale.
        @kotlin.jvm.JvmField
        val whitePointD65: FloatArray = floatArrayOf(95.047f, 100.0f, 108.883f)

        @JvmStatic
        suspend fun awaitClose (hz: ProducerHandle, s: CloseAction) {
            // The element stored under JobKeyHolder.KEY in the calling coroutine must be this very
            // producer, compared by identity; otherwise the error is only logged and the function
            // returns at once without running s.
            if (coroutineContext.get(JobKeyHolder.KEY) !== hz) {
                ErrorLog.stateError("awaitClose() can only be invoked from the producer context")
                return
            }
            try {
                // Suspends until the producer invokes the callback registered through onClose; the
                // finally block runs s whether the wait ends normally, by cancellation or by an
                // exception.
                suspendCancellableCoroutine<Unit> { cont ->
                    hz.onClose(ContinuationCallback(3, cont))
                }
            } finally {
                s.run()
            }
        }

        @JvmStatic
        fun parseEntries (obj: JSONObject) {
            // Each top-level key names an entry whose value must be an object; non-object values
            // and objects with an empty or missing "k" are skipped. For {"a":{"k":"x,y","v":"1"}}
            // a ParsedEntry("a", "1", ["x","y"]) is appended to the shared registry, and a missing
            // "v" gives optString's empty string. Duplicate keys are not checked here.
            val iterator = obj.keys()
            while (iterator.hasNext()) {
                val s = iterator.next()
                val obj1 = obj.optJSONObject(s)
                if (obj1 == null) {
                    continue
                }
                val s1 = obj1.optString("k")
                val s2 = obj1.optString("v")
                if (s1.length == 0) {
                    continue
                }
                ParsedEntry.registry().add(
                    ParsedEntry(
                        s,
                        s2,
                        s1.split(",")
                    )
                )
            }
        }

        // Maps a credential type string and its Bundle to a typed response. Each known type throws
        // InvalidCredentialException when its required keys are absent or of the wrong type, as
        // does an unknown type, and that exception is caught below so the result becomes a
        // GenericCredential holding the same type and bundle. Only the restore type lets other
        // exceptions escape: IllegalArgumentException for an empty or non-JSON response and
        // MissingRestoreCredentialException when the key is absent.
        @JvmStatic
        fun createCredentialFromBundle (s: String, bundle: Bundle): BaseCredential {
            try {
                when (s) {
                    "androidx.credentials.TYPE_RESTORE_CREDENTIAL" -> {
                        val string = bundle.getString("androidx.credentials.BUNDLE_KEY_GET_RESTORE_CREDENTIAL_RESPONSE")
                        if (string != null) {
                            val response = CredentialResponse(
                                "androidx.credentials.TYPE_RESTORE_CREDENTIAL",
                                bundle
                            )
                            // JSONObject(string) only validates; the parsed object is discarded
                            // and the response built before the check is returned.
                            if (string.isNotEmpty()) {
                                try {
                                    JSONObject(string)
                                    return response
                                } catch (exception: Exception) {
                                    throw IllegalArgumentException("authenticationResponseJson must not be empty, and must be a valid JSON")
                                }
                            } else {
                                throw IllegalArgumentException("authenticationResponseJson must not be empty, and must be a valid JSON")
                            }
                        } else {
                            throw MissingRestoreCredentialException("The device does not contain a restore credential.")
                        }
                    }
                    "android.credentials.TYPE_PASSWORD_CREDENTIAL" -> {
                        try {
                            val string = bundle.getString("androidx.credentials.BUNDLE_KEY_ID")
                            val string1 = bundle.getString("androidx.credentials.BUNDLE_KEY_PASSWORD")
                            // The ID must be non-null but only the password is passed on; a null
                            // for either throws, and the catch turns it into
                            // InvalidCredentialException.
                            string!!
                            return CredentialResponse(string1!!, bundle, 1)
                        } catch (exception: Exception) {
                            throw InvalidCredentialException()
                        }
                    }
                    "androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL" -> {
                        try {
                            return CredentialResponse(bundle.getString("androidx.credentials.BUNDLE_KEY_AUTHENTICATION_RESPONSE_JSON")!!, bundle, 2)
                        } catch (exception: Exception) {
                            throw InvalidCredentialException()
                        }
                    }
                    "androidx.credentials.TYPE_DIGITAL_CREDENTIAL" -> {
                        try {
                            // A ByteArray is decoded as UTF-8; any other value, null included,
                            // fails the cast and ends as a GenericCredential.
                            val get = bundle.get("androidx.credentials.BUNDLE_KEY_REQUEST_JSON")
                            if (get is ByteArray) {
                                return CredentialResponse(String(get, Charsets.UTF_8), bundle, 0)
                            }
                            return CredentialResponse(get as String, bundle, 0)
                        } catch (exception: Exception) {
                            throw InvalidCredentialException()
                        }
                    }
                    else -> throw InvalidCredentialException()
                }
            } catch (exception: InvalidCredentialException) {
                // Unknown or unparsable credentials fall back to a generic one.
            }
            return GenericCredential(s, bundle)
        }

        // Returns true only when the first argument is a FunctionDecl, the second a
        // JavaMethodDecl, and some pair of parameters at the same position of their original
        // declarations resolves through resolveCastType to a primitive JVM type on one side and a
        // non-primitive on the other. zip stops at the shorter parameter list, so extra parameters
        // are ignored, and all other pairs of declaration kinds give false.
        @JvmStatic
        fun compareCallTargets (sl1: CallableDecl, sl2: CallableDecl): Boolean {
            if (sl2 is JavaMethodDecl && sl1 is FunctionDecl) {
                val q = sl2.originalMethod()
                val q2 = sl1.original()
                val arrayList = q.valueParameters().zip(q2.valueParameters())
                val iterator = arrayList.iterator()
                while (iterator.hasNext()) {
                    val st = iterator.next()
                    val p = st.first
                    val q3 = st.second
                    val p2 = resolveCastType(sl2, p)
                    if ((p2 is PrimitiveJvmType) != (resolveCastType(sl1, q3) is PrimitiveJvmType)) {
                        return true
                    }
                }
            }
            return false
        }

        // Creates a 256-bit AES key inside the Android keystore under the alias given as fileName,
        // usable to encrypt and decrypt in GCM mode without padding. Nothing is returned, so later
        // code must fetch the key by the same alias; keystore and provider failures propagate as
        // the declared exceptions.
        @Throws(InvalidAlgorithmParameterException::class, NoSuchAlgorithmException::class, NoSuchProviderException::class)
        @JvmStatic
        fun generateAesKey (fileName: String) {
            val spec = KeyGenParameterSpec.Builder(fileName, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                .setKeySize(256)
                .setBlockModes("GCM")
                .setEncryptionPaddings("NoPadding")
                .build()
            val instance = KeyGenerator.getInstance("AES", "AndroidKeyStore")
            instance.init(spec)
            instance.generateKey()
        }

        // Shifts 0–4 up by one, so 2 gives 3 and 4 gives 5; every other input, negatives and 5 or
        // more alike, collapses to 0, a value no input in range produces.
        @JvmStatic
        fun remapOrdinal (i: Int): Int {
            return when (i) {
                4 -> 5
                3 -> 4
                2 -> 3
                1 -> 2
                0 -> 1
                else -> 0
            }
        }

        // Runs the callable with disk reads and writes allowed on top of the current thread
        // policy, which the inner finally restores even when the call throws. Any Throwable, from
        // the call or the policy setup, is logged and reported through ErrorReporter, then null is
        // returned, so callers can't tell a failure from a callable that returned null itself.
        @JvmStatic
        fun runWithLaxStrictMode (context: Context, callable: Callable<*>): Any? {
            try {
                val threadPolicy = StrictMode.getThreadPolicy()
                try {
                    StrictMode.setThreadPolicy(
                        StrictMode.ThreadPolicy.Builder(threadPolicy).permitDiskReads().permitDiskWrites()
                            .build()
                    )
                    return callable.call()
                } finally {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
            } catch (th: Throwable) {
                ErrorLog.log("Unexpected exception.", th)
                ErrorReporter.from(context).report("StrictModeUtil.runWithLaxStrictMode", th)
                return null
            }
        }

        // Packs a lead byte and one following byte, both signed: -1 when the lead is above -12 or
        // the second byte isn't a continuation byte (above -65). Sign extension cancels in the
        // xor, so lead -16 with second -112 gives 0x6FF0, which is 28656: lead in the low 8 bits,
        // second byte in the next 8.
        @JvmStatic
        fun incompleteStateFor (i: Int, i2: Int): Int {
            return if (i > -12 || i2 > -65) -1 else 0 xor i xor (i2 shl 8)
        }

        // State of an incomplete trailing UTF-8 sequence: -1 if malformed, else the packed bytes.
        @JvmStatic
        fun incompleteStateFor (bArr: ByteArray, startIndex: Int, startIndex2: Int): Int {
            // bArr[startIndex - 1] is the lead byte already consumed, and startIndex2 - startIndex
            // counts the bytes after it; only 0, 1 or 2 are expected, any other count is an
            // AssertionError. With nothing after it, the lead alone is the state unless it is
            // above -12.
            val b: Byte = bArr[startIndex - 1]
            val i: Int = startIndex2 - startIndex
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        throw AssertionError()
                    }
                    val b2: Byte = bArr[startIndex]
                    val b3: Byte = bArr[startIndex + 1]
                    // Three-byte packing keeps the same layout: lead in bits 0–7, second byte in
                    // bits 8–15, third in bits 16–23.
                    return if (b > -12 || b2 > -65 || b3 > -65) -1 else ((b3.toInt() shl 16) xor ((b2.toInt() shl 8) xor b.toInt()))
                } else {
                    return incompleteStateFor(b.toInt(), bArr[startIndex].toInt())
                }
            } else if (b > -12) {
                return -1
            } else {
                return b.toInt()
            }
        }

        @JvmStatic
        fun argbFromLstar (f: Float): Int {
            return if (f < 1.0f) Color.BLACK else if (f > 99.0f) Color.WHITE else {
                val f2: Float = (f + 16.0f) / 116.0f
                val pow: Float = if (f > 8.0f) f2 * f2 * f2 else f / 903.2963f
                val f4: Float = f2 * f2 * f2
                val useCube: Boolean = f4 > 0.008856452f
                val f5: Float = if (useCube) f4 else (f2 * 116.0f - 16.0f) / 903.2963f
                val f6: Float = if (!useCube) (f2 * 116.0f - 16.0f) / 903.2963f else f4
                ColorMath.argbFromXyz(f5 * whitePointD65[0], pow * whitePointD65[1], f6 * whitePointD65[2])
            }
        }

        // Expects a 0–255 channel value and returns linear intensity on a 0–100 scale: 255 gives
        // 100, while 10 gives 10/255 ≈ 0.0392, which lies in the linear segment and yields about
        // 0.304.
        @JvmStatic
        fun srgbToLinear (i: Int): Float {
            val f = i / 255.0f
            return (if (f <= 0.04045f) f / 12.92f else Math.pow(
                ((f + 0.055f) / 1.055f).toDouble(),
                2.4000000953674316
            ).toFloat()) * 100.0f
        }

        // Returns the JVM type for parameter tv of ao, using a nullable copy of the parameter's
        // type in two cases and the plain type otherwise. In this first case ao is a
        // single-parameter function named "remove" that isn't built in and whose owner's container
        // isn't a Java class; its original parameter maps to primitive int, and it overrides a
        // built-in whose parameter maps to java/lang/Object and whose owner is the mutable
        // collection type.
        @JvmStatic
        fun resolveCastType (ao: FunctionDecl, tv: ParameterDecl): JvmTypeDesc {
            if (ao.valueParameters().size == 1 && DeclUtils.accessorOwner(ao).containingDeclaration() !is JavaClassDecl && !BuiltInTypes.isBuiltIn(
                    ao
                ) && ao.getName().asString() == "remove"
            ) {
                val q2 = ao.original()
                val get = q2.valueParameters().single()
                val type = get.getType()
                val type2 = JvmTypes.map(type)
                if (type2 is PrimitiveJvmType && type2.kind == JvmPrimitiveKind.INT) {
                    val a = SpecialSignatureLookup.overriddenBuiltin(ao)
                    if (a != null) {
                        val q3 = a.original()
                        val get2 = q3.valueParameters().single()
                        val type2 = get2.getType()
                        val r = JvmTypes.map(type2)
                        val owner = a.containingDeclaration()
                        if (QualifiedNames.of(owner) == BuiltInTypes.fqNames.mutableCollection.asString() && r is ObjectJvmType && r.internalName == "java/lang/Object") {
                            var type3 = tv.getType()
                            type3 = TypeNullability.withNullability(type3, true)
                            return JvmTypes.map(type3)
                        }
                    }
                }
            }
            // With zero or several parameters, or when ao isn't inside a class, the parameter's
            // own type is mapped unchanged.
            if (ao.valueParameters().size != 1) {
                var type = tv.getType()
                return JvmTypes.map(type)
            }
            val container = ao.containingDeclaration()
            val jm = container as? ClassDecl ?: run {
                var type = tv.getType()
                return JvmTypes.map(type)
            }
            val param = ao.valueParameters().single()
            val type4 = param.getType()
            val m = type4.typeConstructor()
            val d = m.declaration()
            val paramClass = d as? ClassDecl
            // The second nullable case needs a class for which BuiltInTypes.primitiveTypeOf is
            // non-null and a single parameter whose class has the same qualified name as that
            // containing class.
            if (paramClass == null || BuiltInTypes.primitiveTypeOf(jm) == null || DeclUtils.qualifiedName(
                    jm
                ) != DeclUtils.qualifiedName(paramClass)
            ) {
                var type5 = tv.getType()
                return JvmTypes.map(type5)
            }
            var type6 = tv.getType()
            type6 = TypeNullability.withNullability(type6, true)
            return JvmTypes.map(type6)
        }

        // 0 when the range is complete, valid UTF-8; -1 when malformed; otherwise the state of a trailing incomplete sequence.
        @JvmStatic
        fun partialIsValidUtf8 (bArr: ByteArray, startIndex: Int, endIndex: Int): Int {
            // Bytes are signed here, so ASCII is 0 or above and continuation bytes lie in
            // -128..-65; this loop skips a leading ASCII run before the per-sequence checks.
            var i = startIndex
            while (i < endIndex && bArr[i] >= 0) {
                i++
            }
            if (i >= endIndex) {
                return 0
            }
            while (i < endIndex) {
                val i2 = i + 1
                val i3 = bArr[i]

                if (i3 < 0) {
                    // Leads below -32 start two-byte sequences, and those below -62 can't start
                    // any sequence and fall through to -1. A two-byte lead as the last byte
                    // returns itself as the state, for example -61.
                    if (i3 < -32) {
                        if (i2 >= endIndex) {
                            return i3.toInt()
                        }
                        if (i3 >= -62) {
                            i += 2
                            if (bArr[i2] <= -65) {
                                continue
                            }
                        }
                    } else if (i3 < -16) {
                        // Three-byte leads: when fewer than two bytes follow, incompleteStateFor
                        // builds the partial state. Otherwise the second byte must be a
                        // continuation byte, at least -96 after lead -32 and below -96 after lead
                        // -19, and the third must be a continuation byte too.
                        if (i2 >= endIndex - 1) {
                            return incompleteStateFor(bArr, i2, endIndex)
                        }
                        val i4 = i + 2
                        val b = bArr[i2]
                        if (b <= -65 && ((i3.toInt() != -32 || b >= -96) && (i3.toInt() != -19 || b < -96))) {
                            i += 3
                            if (bArr[i4] <= -65) {
                                continue
                            }
                        }
                    } else if (i2 >= endIndex - 2) {
                        return incompleteStateFor(bArr, i2, endIndex)
                    } else {
                        val i5 = i + 2
                        val b2: Int = bArr[i2].toInt()
                        if (b2 <= -65 && (((i3.toInt() shl 28) + (b2 + 112)) shr 30) == 0) {
                            val i6 = i + 3
                            if (bArr[i5] <= -65) {
                                i += 4
                                if (bArr[i6] <= -65) {
                                    continue
                                }
                            }
                        }
                    }
                    // Every failed check in the three branches above lands here.
                    return -1
                }
                // An ASCII byte inside the range advances by one.
                i = i2
            }
            return 0
        }

        // Synchronized on the companion. Reads one serialized PersistedEvents from the app's
        // private file and then always tries to delete it, so stored events are handed over once.
        // A missing file is silent, while corrupt data or an object of another class is logged;
        // both cases return a new empty PersistedEvents.
        @Synchronized
        @JvmStatic
        fun readPersistedEvents (): PersistedEvents {
            val context: Context = SdkContext.applicationContext()
            var av: PersistedEvents? = null
            var stream: ObjectInputStream? = null
            var file: InputStream? = null
            try {
                val stream1 = context.openFileInput("AppEventsLogger.persistedevents")
                file = stream1
                stream = CompatObjectInputStream(BufferedInputStream(stream1), 0)
                av = stream.readObject() as PersistedEvents
            } catch (e: FileNotFoundException) {
                // Nothing has been persisted yet.
            } catch (e: Exception) {
                Log.w("sd", "Got unexpected exception while reading events: ", e)
            } finally {
                // Without an object stream (a bad header), the file stream itself is closed.
                StreamCloser.closeQuietly(stream ?: file)
                try {
                    context.getFileStreamPath("AppEventsLogger.persistedevents").delete()
                } catch (e: Exception) {
                    Log.w("sd", "Got unexpected exception when removing events file: ", e)
                }
            }
            return av ?: PersistedEvents()
        }

        // Serializes the whole object into the private file with MODE_PRIVATE, replacing earlier
        // content. On any Throwable the file is deleted so that a later read doesn't meet partial
        // data, and the stream is closed quietly either way.
        @JvmStatic
        fun writePersistedEvents (av: PersistedEvents) {
            val context: Context = SdkContext.applicationContext()
            var stream: ObjectOutputStream? = null
            try {
                stream = ObjectOutputStream(BufferedOutputStream(context.openFileOutput("AppEventsLogger.persistedevents", Context.MODE_PRIVATE)))
                stream.writeObject(av)
            } catch (e: Throwable) {
                Log.w("sd", "Got unexpected exception while persisting events: ", e)
                try {
                    context.getFileStreamPath("AppEventsLogger.persistedevents").delete()
                } catch (e1: Exception) {
                    // A leftover file is overwritten on the next write.
                }
            } finally {
                StreamCloser.closeQuietly(stream)
            }
        }

        // Builds the coroutine from ln with x1 and x2, wraps it with its interceptor and resumes
        // it with Unit. If creation or resumption throws, a DispatchFailure is unwrapped to its
        // wrapped cause, x2 is resumed with that failure, and the same throwable is also rethrown
        // to the caller.
        @JvmStatic
        fun startCoroutine (ln: SuspendFunction, x1: ScopedCoroutine, x2: ScopedCoroutine) {
            try {
                val continuation: Continuation<*> = CoroutineBuilders.intercepted(CoroutineBuilders.createCoroutineUnintercepted(ln, x1, x2))
                ContinuationResumer.resumeCancellable(Result.success(Unit), continuation)
            } catch (th: Throwable) {
                var th2 = th
                if (th2 is DispatchFailure) {
                    th2 = th2.wrapped
                }
                x2.resumeWith(
                    Result.failure(th2)
                )
                throw th2
            }
        }

        @JvmStatic
        fun getLabEpsilon (): Float {
            // (66/116)^3 × 100 ≈ 18.42, the Y that argbFromLstar derives for L*=50.
            return Math.pow(0.5689655172413793, 3.0).toFloat() * 100.0f
        }

        // Looks up attribute i in the platform Animation_Activity style and returns the referenced
        // resource id, or -1 when the attribute holds none there; the TypedArray is recycled
        // before returning.
        @JvmStatic
        fun getResourceIdFromAttr (context: Context, i: Int): Int {
            val obtainStyledAttributes: TypedArray = context.obtainStyledAttributes(
                android.R.style.Animation_Activity, intArrayOf(i)
            )
            val resourceId = obtainStyledAttributes.getResourceId(0, -1)
            obtainStyledAttributes.recycle()
            return resourceId
        }

        // Hex-encodes the digest of the file's bytes and compares it case-insensitively, so upper-
        // and lower-case checksums both match. Open, read and close failures become
        // IllegalStateException. A null or empty checksum skips the file and goes to
        // ErrorLog.argumentError, then returns false if that call returns.
        @JvmStatic
        fun verifyChecksum (file: File, checksum: String?): Boolean {
            if (!TextUtils.isEmpty(checksum)) {
                var fileInputStream: InputStream? = null
                try {
                    val fileInputStream2 = FileInputStream(file)
                    fileInputStream = fileInputStream2
                    val bArr = HexCodec.encode(
                        Digests.digest(
                            fileInputStream2
                        )
                    )
                    val str = String(bArr)
                    return str.equals(checksum, ignoreCase = true)
                } catch (e: FileNotFoundException) {
                    throw IllegalStateException("File not found", e)
                } catch (e: IOException) {
                    throw IllegalStateException("Unknown IO error", e)
                } finally {
                    if (fileInputStream != null) {
                        try {
                            fileInputStream.close()
                        } catch (e: IOException) {
                            throw IllegalStateException("Cannot close IO stream", e)
                        }
                    }
                }
            } else {
                ErrorLog.argumentError("checksum or file cannot be empty")
            }
            return false
        }
    }
}
