/*
 * Robolectric tests for AndroidHelpers. They cover text and Base64 helpers, store intents, timed
 * cue gaps, job completion callbacks, profile fetching for the current access token, image staging
 * requests, instance-manager message channels, JVM method descriptors, parameter copying,
 * supertype scope lookup, event persistence and debug logging. Small stub classes build the
 * declaration and type graphs that the descriptor tests need. Several tests set shared static
 * state, such as the current token, pending graph requests and the SDK context, and so set it up
 * at their start.
 */
package unnamed

import android.net.Uri
import android.os.ParcelFileDescriptor
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.concurrent.CancellationException

@RunWith(RobolectricTestRunner::class)
class AndroidHelpersTest {
    @Test
    fun textHelpers() {
        // Code 0 differs from RESULT_OK, which is -1, so the description reports it as not OK.
        assertEquals("activity with result code: 0 indicating not RESULT_OK", AndroidHelpers.describeResultCode(0))
        assertEquals("Abc", AndroidHelpers.capitalize("abc"))
        // A leading digit has no upper case, so the string comes back unchanged.
        assertEquals("1abc", AndroidHelpers.capitalize("1abc"))
        // Only ASCII letters are lowered; É and the digit pass through as they are.
        assertEquals("abcÉ9", AndroidHelpers.toLowerCaseAscii("AbCÉ9"))
        // Index 0 holds lower-case a, so the check is false even though the string contains an
        // upper-case letter.
        assertFalse(AndroidHelpers.isUpperAt("aB", 0))
    }

    @Test
    fun decodeBytesUsesStandardOrUnpaddedUrlSafeAlphabet() {
        // With the flag false the standard alphabet with padding is used; with it true the
        // URL-safe, unpadded form of the same bytes gives the same result.
        assertArrayEquals(byteArrayOf(-5, -1), AndroidHelpers.decodeBytes("+/8=", false))
        assertArrayEquals(byteArrayOf(-5, -1), AndroidHelpers.decodeBytes("-_8", true))
        // Empty input decodes to an empty array rather than failing.
        assertArrayEquals(ByteArray(0), AndroidHelpers.decodeBytes("", true))
        // In URL-safe mode a trailing padding character is rejected with IllegalArgumentException,
        // which the catch turns into null.
        val bad = try { AndroidHelpers.decodeBytes("-_8=", true) } catch (e: IllegalArgumentException) { null }
        assertNull(bad)
    }

    @Test
    fun playStoreIntentsDropFixedExtras() {
        // The id and referrer extras clash with the fixed query keys; the test expects both to be
        // left out and the other extra kept.
        val extras = hashMapOf("id" to "evil", "referrer" to "x", "utm" to "a b")
        val intent = AndroidHelpers.buildPlayStoreIntent("com.app", "ref", extras)
        // The intent targets the store's package and carries the details URL as its data.
        assertEquals("com.android.vending", intent.`package`)
        // The query runs id, referrer, then the extras, and the space in a b is percent-encoded as
        // %20.
        assertEquals("https://play.google.com/store/apps/details?id=com.app&referrer=ref&utm=a%20b", intent.dataString)
        val uri = AndroidHelpers.buildPlayStoreUri("com.app", "ref", extras)
        // The bare Uri form uses path /d, and id appears exactly once there too.
        assertEquals("/d", uri.path)
        assertEquals(listOf("com.app"), uri.getQueryParameters("id"))
        // getQueryParameter decodes the value back to a b.
        assertEquals("a b", uri.getQueryParameter("utm"))
        val overlay = AndroidHelpers.buildOverlayIntent("com.app", "ref", "caller", extras)
        // The overlay intent reuses the same Uri and adds an overlay flag and the caller id as
        // extras.
        assertEquals(uri, overlay.data)
        assertTrue(overlay.getBooleanExtra("overlay", false))
        assertEquals("caller", overlay.getStringExtra("callerId"))
    }

    @Test
    fun forEachGapEmitsCuesWithDurations() {
        // Events fall at 0, 10, 25 and 40. The cue lists at 10 and 40 are empty, so those events
        // only end the cue before them.
        val times = longArrayOf(0, 10, 25, 40)
        val cues = mapOf(0L to listOf<Any>("a"), 10L to emptyList(), 25L to listOf<Any>("b"), 40L to emptyList())
        val track = object : TimedTextTrack {
            override fun eventCount() = times.size
            override fun eventTime(index: Int) = times[index]
            override fun cuesAt(timeUs: Long) = cues.getValue(timeUs)
        }
        val out = ArrayList<TimedCues>()
        // CueSink collects each emitted TimedCues in order.
        AndroidHelpers.forEachGap(track, CueSink { out.add(it) })
        assertEquals(listOf(listOf("a"), listOf("b")), out.map { it.cues })
        // Each duration is the next event time minus the start: 10 - 0 = 10 and 40 - 25 = 15.
        assertEquals(listOf(0L to 10L, 25L to 15L), out.map { it.startTimeUs to it.durationUs })
        // A single event with non-empty cues has no later event to end it, and the test expects
        // IllegalStateException instead of an open-ended cue.
        val last = object : TimedTextTrack {
            override fun eventCount() = 1
            override fun eventTime(index: Int) = 5L
            override fun cuesAt(timeUs: Long) = listOf<Any>("c")
        }
        // fail() inside the sink would throw an AssertionError, so the test also requires that
        // nothing is emitted before the exception.
        assertThrows(IllegalStateException::class.java) { AndroidHelpers.forEachGap(last, CueSink { fail() }) }
    }

    @Test
    fun jobCompletion() {
        // The context holds this same job under the job key, so checkCompleted on it reflects the
        // job's state.
        val job = JobImpl()
        val context = TaskContext(mapOf(MiscHelpers.JOB_KEY to job))
        // An active job, and a context with no job at all, both pass checkCompleted without
        // throwing.
        AndroidHelpers.checkCompleted(context)
        AndroidHelpers.checkCompleted(TaskContext(emptyMap()))
        val seen = ArrayList<Throwable?>()
        val callback = object : CompletionCallback() {
            override fun invoke(cause: Throwable?) { seen.add(cause) }
        }
        // Registering on an active job defers the callback: seen stays empty until the cancel.
        AndroidHelpers.invokeOnCompletion(job, true, callback)
        val cause = CancellationException("stop")
        // Cancelling delivers the same cause object to the callback exactly once.
        job.cancel(cause)
        assertEquals(listOf<Throwable?>(cause), seen)
        // Once the job is cancelled, checkCompleted rethrows the job's cause object itself.
        assertSame(cause, assertThrows(CancellationException::class.java) { AndroidHelpers.checkCompleted(context) })
        // Registering again on the finished job with the flag true runs the callback at once, so
        // seen grows to 2.
        AndroidHelpers.invokeOnCompletion(job, true, callback)
        assertEquals(2, seen.size)
        // A delegating job records the onCancelling value it receives and runs the handler at once
        // with null, so the test can see what invokeOnCompletion passes on.
        val other = object : JobHandle by JobImpl() {
            var onCancelling: Boolean? = null
            override fun registerHandler(onCancelling: Boolean, invokeImmediately: Boolean, handler: (Throwable?) -> Unit): HandlerRegistration {
                this.onCancelling = onCancelling
                handler(null)
                return HandlerRegistration {}
            }
        }
        // The callback's isOnCancelling returns true, and the next assertions expect that value to
        // reach registerHandler and the handler to run once more.
        AndroidHelpers.invokeOnCompletion(other, false, object : CompletionCallback() {
            override fun isOnCancelling() = true
            override fun invoke(cause: Throwable?) { seen.add(cause) }
        })
        assertEquals(true, other.onCancelling)
        assertEquals(3, seen.size)
    }

    /**
     * Builds an access token with string tok, the given date in two of its date arguments and the
     * current time in the third.
     */
    private fun token(expires: java.util.Date) = AccessToken("tok", "app", "user", null, null, null, null, expires, java.util.Date(), expires, null)

    @Test
    fun flushPendingNotificationFetchesOnlyForAnActiveToken() {
        // Clearing the current token and the pending requests first keeps state from earlier tests
        // out of the counts.
        AccessTokenStore.setCurrent(null)
        GraphRequests.pending.clear()
        // With no current token, nothing is queued.
        AndroidHelpers.fetchProfileForCurrentAccessToken()
        assertTrue(GraphRequests.pending.isEmpty())
        AccessTokenStore.setCurrent(token(java.util.Date(Long.MAX_VALUE)))
        // A token expiring at Long.MAX_VALUE milliseconds is active, so one request using its
        // token string is queued.
        AndroidHelpers.fetchProfileForCurrentAccessToken()
        assertEquals("tok", GraphRequests.pending.single().first)
        // A profile is set first so the next step can show it being cleared.
        ProfileManager.provider.instance().updateCurrent("someone", false)
        // An expiry 1000 ms after the epoch is in the past, so the token is not active: the
        // profile is cleared and no second request is queued.
        AccessTokenStore.setCurrent(token(java.util.Date(1000)))
        AndroidHelpers.fetchProfileForCurrentAccessToken()
        assertNull(ProfileManager.provider.instance().currentProfile)
        assertEquals(1, GraphRequests.pending.size)
    }

    @Test
    fun stageImageUriAcceptsFileAndContentOnly() {
        // A real temporary file lets the helper open a descriptor for it.
        val file = File.createTempFile("img", ".png")
        val callback = RequestCallback { }
        val token = token(java.util.Date(Long.MAX_VALUE))
        // A file Uri is opened and posted to the staging path as a file descriptor wrapped in
        // ParcelableResource.
        val request = AndroidHelpers.stageImageUri(token, Uri.fromFile(file), callback)!!
        assertEquals("me/staging_resources", request.graphPath)
        assertEquals(HttpVerb.POST, request.httpMethod)
        assertTrue((request.parameters.getParcelable<ParcelableResource>("file"))!!.resource is ParcelFileDescriptor)
        // The scheme is upper case yet accepted, so the scheme check ignores case; a content Uri
        // is passed on as the Uri itself rather than opened.
        val content = Uri.parse("CONTENT://media/1")
        assertEquals(content, AndroidHelpers.stageImageUri(token, content, callback)!!.parameters.getParcelable<ParcelableResource>("file")!!.resource)
        // Any other scheme, such as http, is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { AndroidHelpers.stageImageUri(token, Uri.parse("http://x/y.png"), callback) }
    }
    @Test
    fun instanceManagerChannelsReachTheApi() {
        // The fake messenger keeps one handler per channel name, and a null handler removes it.
        val handlers = HashMap<String, BinaryMessenger.BinaryMessageHandler>()
        val messenger = object : ChannelMessenger {
            override fun setMessageHandler(channel: String, handler: BinaryMessenger.BinaryMessageHandler?) {
                if (handler == null) handlers.remove(channel) else handlers[channel] = handler
            }
            override fun send(channel: String, message: java.nio.ByteBuffer?, callback: BinaryMessenger.BinaryReply?) {
                // send calls the registered handler directly; flip turns each written buffer into
                // one readable from its start, both for the message and for the reply.
                handlers.getValue(channel).onMessage(message?.flip() as java.nio.ByteBuffer?) { callback?.reply(it?.flip() as java.nio.ByteBuffer?) }
            }
        }
        val calls = ArrayList<Any>()
        val api = object : InstanceManagerApi {
            override fun removeStrongReference(identifier: Long) {
                // Negative ids throw, to drive the error reply.
                if (identifier < 0) throw IllegalStateException("bad id")
                calls.add(identifier)
            }
            override fun clear() { calls.add("clear") }
        }
        // Registers a handler on each instance-manager channel, each wired to the api.
        AndroidHelpers.setupInstanceManagerChannel(messenger, api)
        val prefix = "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager."
        val replies = ArrayList<Any?>()
        // Each send encodes its argument list, and the fake delivers the reply synchronously, so
        // replies arrive in call order.
        PigeonChannel(8, messenger, prefix + "removeStrongReference", PigeonCodec()).send(listOf(7L)) { replies.add(it) }
        PigeonChannel(8, messenger, prefix + "clear", PigeonCodec()).send(listOf<Any>()) { replies.add(it) }
        PigeonChannel(8, messenger, prefix + "removeStrongReference", PigeonCodec()).send(listOf(-1L)) { replies.add(it) }
        // The api records 7 and clear but not -1, because that call threw before recording.
        assertEquals(listOf<Any>(7L, "clear"), calls)
        // A successful call with no result replies with a one-element list holding null.
        assertEquals(listOf(null), replies[0])
        assertEquals(listOf(null), replies[1])
        // A thrown exception replies with its simple class name and its toString, followed by
        // further detail not checked here.
        assertEquals(listOf("IllegalStateException", "java.lang.IllegalStateException: bad id"), (replies[2] as List<*>).take(2))
        // Passing a null api removes the handlers from both channels.
        AndroidHelpers.setupInstanceManagerChannel(messenger, null)
        assertTrue(handlers.isEmpty())
    }
    /**
     * Minimal class declaration stub: a fully qualified name, supertypes, a kind number defaulting
     * to 1, and a member scope defaulting to empty.
     */
    private class Cls(private val fq: String, supers: List<KotlinType>, private val k: Int = 1, private val scope: MemberScope = MemberScope.EMPTY) : ClassDecl {
        /**
         * Built lazily; its TypeConstructor carries the fq name, the supertypes and this stub.
         */
        val type: SimpleType by lazy { SimpleType(Annotations.EMPTY, TypeConstructor(fq, emptyList(), supers, this), emptyList(), false) }
        private val fqName = Name(fq)
        override fun getFqName() = fqName
        override fun isInline() = false
        override fun getDeclaration(): ClassDeclaration? = null
        /**
         * The short name is the text after the last dot, e.g. B for a.B; a name with no dot is
         * kept whole.
         */
        override fun getName() = Name(fq.substringAfterLast('.'))
        override fun defaultType(): KotlinType = type
        override fun kind() = k
        override fun memberScope() = scope
    }

    /**
     * Function declaration stub with a name, an owner, value parameters, a return type and an
     * optional extension receiver; it is its own original and overrides nothing.
     */
    private open class Fn(val nm: String, val owner: NamedDecl?, val params: List<ParameterDecl>, val ret: KotlinType, val receiver: ParameterDecl? = null) : FunctionDecl {
        override fun valueParameters() = params
        override fun original(): FunctionDecl = this
        override fun containingDeclaration() = owner
        override fun returnType() = ret
        override fun extensionReceiver() = receiver
        override fun getName() = Name(nm)
        override fun getOverriddenDescriptors() = emptyList<FunctionDecl>()
    }

    /**
     * Makes an index-0 parameter named p with the given type and no owner, default, modifiers,
     * vararg type or source.
     */
    private fun param(type: KotlinType) = ValueParamImpl(null, null, 0, null, Name("p"), type, false, false, false, null, null)

    @Test
    fun methodDescriptorsAndSignatures() {
        val int = Cls("kotlin.Int", emptyList()).type
        val string = Cls("kotlin.String", emptyList()).type
        val unit = Cls("kotlin.Unit", emptyList()).type
        val owner = Cls("a.B", emptyList())
        // f has an extension receiver of nullable String, then an Int and a String, and returns
        // Unit.
        val f = Fn("f", owner, listOf(param(int), param(string)), unit, param(string.makeNullableAsSpecified(true)))
        // The receiver comes first as an ordinary parameter. Int maps to I, nullability of String
        // changes nothing, and Unit maps to V.
        assertEquals("f(Ljava/lang/String;ILjava/lang/String;)V", AndroidHelpers.buildMethodDescriptor(f, 3))
        // A nullable Unit return is not V but the Unit class itself.
        assertEquals("g()Lkotlin/Unit;", AndroidHelpers.buildMethodDescriptor(Fn("g", owner, emptyList(), unit.makeNullableAsSpecified(true)), 3))
        // Array<out String>, built with an OUT projection.
        val strings = SimpleType(Annotations.EMPTY, Cls("kotlin.Array", emptyList()).type.constructor, listOf(TypeProjection(Variance.OUT_VARIANCE, string)), false)
        // An array maps to [ plus its element descriptor, and kotlin.collections.Map maps to
        // java/util/Map.
        assertEquals("v([Ljava/lang/String;Ljava/util/Map;)V", AndroidHelpers.buildMethodDescriptor(Fn("v", owner, listOf(param(strings), param(Cls("kotlin.collections.Map", emptyList()).type)), unit), 3))
        // A nullable Int is boxed to java/lang/Integer instead of I.
        assertEquals("h()Ljava/lang/Integer;", AndroidHelpers.buildMethodDescriptor(Fn("h", owner, emptyList(), int.makeNullableAsSpecified(true)), 3))
        val ctor = object : ConstructorDecl {
            override fun valueParameters() = listOf<ParameterDecl>(param(int))
            override fun original() = this
            override fun containingDeclaration() = owner
            override fun returnType(): KotlinType = owner.type
        }
        // A constructor is named <init> and returns V, whatever its declared return type.
        assertEquals("<init>(I)V", AndroidHelpers.buildMethodDescriptor(ctor, 3))
        // The signature ends with the owner's short name, a dot and the method descriptor; only
        // that ending is checked.
        assertTrue(AndroidHelpers.jvmSignatureOf(Fn("f", owner, listOf(param(int)), int))!!.endsWith("B.f(I)I"))
        // A function whose owner is another function is local and gets no JVM signature.
        assertNull(AndroidHelpers.jvmSignatureOf(Fn("local", f, emptyList(), int)))
        // An owner named <anonymous> also gives null.
        assertNull(AndroidHelpers.jvmSignatureOf(Fn("f", Cls("<anonymous>", emptyList()), emptyList(), int)))
    }

    @Test
    fun copyValueParametersTakesNewTypesAndDefaults() {
        val int = Cls("kotlin.Int", emptyList()).type
        val array = Cls("kotlin.Array", emptyList())
        // Invariant Array<Int>, used as the new type of the second parameter.
        val ints = SimpleType(Annotations.EMPTY, array.type.getConstructor(), listOf(TypeProjection(Variance.INVARIANT, int)), false)
        val f = Fn("f", null, emptyList(), int)
        // Old a is crossinline with source src; old b is noinline with vararg element type int.
        val old = listOf(
            ValueParamImpl(f, null, 0, null, Name("a"), int, false, true, false, null, "src"),
            ValueParamImpl(f, null, 1, null, Name("b"), int, false, false, true, int, null))
        // Each ParameterTypeInfo supplies a new type and a default flag; the old list supplies the
        // rest by position.
        val copied = AndroidHelpers.copyValueParameters(arrayListOf(ParameterTypeInfo(int, true), ParameterTypeInfo(ints, false)), old, f)
        assertEquals(listOf(0, 1), copied.map { it.index })
        // hasDefault comes from the new info, not from the old parameters, which both had false.
        assertEquals(listOf(true, false), copied.map { it.hasDefault })
        assertSame(ints, copied[1].type)
        // The second copy's vararg element type is the same int object; the first copy, whose
        // original had none, gets none.
        assertSame(int, copied[1].varargElementType)
        assertNull(copied[0].varargElementType)
        // The source object carries over into the copy.
        assertEquals("src", copied[0].source())
    }

    @Test
    fun findEnclosingFileWalksClassSupertypes() {
        val any = Cls("kotlin.Any", emptyList()).type
        val scope = LazyClassScope(emptyList())
        val base = Cls("j.Base", listOf(any), 1, scope)
        // base and iface share the same LazyClassScope and differ only in kind, 1 against 2.
        val iface = Cls("j.I", listOf(any), 2, scope)
        // mid lists iface before base, and leaf reaches both only through mid.
        val mid = Cls("k.Mid", listOf(iface.type, base.type))
        val leaf = Cls("k.Leaf", listOf(any, mid.type))
        // The scope is found two levels up, through mid to base; Any, listed first for leaf, is
        // passed over.
        assertSame(scope, AndroidHelpers.getParentJavaStaticClassScope(leaf))
        // With only Any and the kind-2 interface as supertypes no scope is found, so a kind-2
        // supertype does not qualify.
        assertNull(AndroidHelpers.getParentJavaStaticClassScope(Cls("k.Top", listOf(any, iface.type))))
    }

    @Test
    fun eventsArePersistedAndMerged() {
        // Persistence needs an application context set globally first.
        SdkContext.context = RuntimeEnvironment.getApplication()
        val a = EventKey("t", "app")
        // A null first part still forms a valid key, distinct from a.
        val b = EventKey(null, "app")
        // e1 is written on its own before the collection.
        AndroidHelpers.persistEntry(a, EventBucket(listOf("e1")))
        val collection = EventCollection()
        collection.buckets[a] = EventBucket(listOf("e2"))
        collection.buckets[b] = EventBucket(listOf("e3"))
        // Writing the collection adds to what is already stored under each key, so a ends up with
        // e1 and then e2.
        AndroidHelpers.persistAll(collection)
        val persisted = InternalUtils.readPersistedEvents()
        assertEquals(listOf("e1", "e2"), persisted[a])
        assertEquals(listOf("e3"), persisted[b])
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "xlarge")
    fun logDebugLogsOnLargeScreens() {
        // Runs with the xlarge screen qualifier, and the test expects the message logged under the
        // Ads tag.
        AndroidHelpers.logDebug("hello")
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("Ads").any { it.msg == "hello" })
    }
}
