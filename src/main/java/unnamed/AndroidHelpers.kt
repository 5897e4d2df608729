/*
 * Static helpers grouped in a companion object: Play Store view intents and URIs, base64 decoding,
 * cue-track gap walking, JVM method descriptors and member signatures built from declarations,
 * persisting event buckets, instance-manager message channel setup, staging image URIs as upload
 * requests, and keyset parsing. buildMethodDescriptor feeds jvmSignatureOf, and mapToJvmType
 * serves it for every parameter and return type. buildOverlayIntent reuses buildPlayStoreUri. The
 * only shared mutable state touched is the persisted event store. Its two writers are synchronized
 * on the companion, so one read-merge-write finishes before the next begins.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.View
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.security.GeneralSecurityException
import com.google.protobuf.ExtensionRegistryLite

/**
 * Subclasses supply readiness and view lookup by id; every other member is static in the
 * companion.
 */
abstract class AndroidHelpers {
    abstract fun isReady(): Boolean
    abstract fun findViewAt(id: Int): View
    companion object {
        @JvmField
        val resumeToken = MarkerSymbol("RESUME_TOKEN", 5)
        @JvmField
        val lock = Any()
        @JvmField
        val defaultRequest = BufferPool(17)
        @JvmField
        val defaultTimer = SharedCache(9)
        @JvmStatic
        fun buildPlayStoreIntent(id: String, referrer: String, extras: Map<String, String>?): Intent {
            // The query always starts with id and then referrer, both fixed by the caller, before
            // any extras are appended.
            val builder = Uri.Builder().scheme("https").authority("play.google.com").path("store/apps/details").appendQueryParameter("id", id).appendQueryParameter("referrer", referrer)
            // The outer label sits on the lambda, so return@outer only skips that entry, like
            // continue. An extra keyed id or referrer is dropped so it cannot duplicate or
            // override the fixed pair. Example: extras {id=x, src=y} yields id, referrer, src. A
            // null map adds nothing.
            extras?.forEach outer@{ (key, value) ->
                when (key) {
                    "id", "referrer" -> return@outer
                    else -> builder.appendQueryParameter(key, value)
                }
            }
            val uri = builder.build()
            // setPackage limits resolution to the store app's package, so no other app can handle
            // this VIEW intent.
            return Intent("android.intent.action.VIEW", uri).setPackage("com.android.vending")
        }
        @JvmStatic
        fun logDebug(message: String) {
            // The probe value must read as a Boolean; the cast fails on anything else, including
            // null.
            if (SystemInfoProbe.isTabletDevice.read() as Boolean) {
                AdLogger.debug(message)
            }
        }
        @JvmStatic
        fun forEachGap(track: TimedTextTrack, sink: CueSink) {
            var i = 0
            while (i < track.eventCount()) {
                val time = track.eventTime(i)
                val list = track.cuesAt(time)
                if (list.isEmpty()) {
                } else if (i == track.eventCount() - 1) {
                    ErrorReporter.checkStateFailed()
                    return
                } else {
                    val duration = track.eventTime(i + 1) - track.eventTime(i)
                    if (duration > 0L) {
                        sink.accept(TimedCues(list, time, duration))
                    }
                }
                i++
            }
        }
        @JvmStatic
        fun buildOverlayIntent(id: String, referrer: String, callerId: String, extras: HashMap<String, String>): Intent {
            // Uses the short-path URI and adds intent extras that flag an overlay and carry the
            // caller id and a fixed source tag.
            return Intent("android.intent.action.VIEW", buildPlayStoreUri(id, referrer, extras)).setPackage("com.android.vending").putExtra("overlay", true).putExtra("callerId", callerId).putExtra("hsdp_caller_source", "hpoa")
        }
        @JvmStatic
        fun decodeBytes(input: String, strict: Boolean): ByteArray? {
            var codec: BaseCodec
            // Strict mode decodes with the URL-safe alphabet and no padding; otherwise the
            // standard codec is used.
            if (strict) {
                codec = BaseCodec.urlSafe
                // Drop the padding character from the URL-safe codec
                if (codec.paddingChar != null) {
                    codec = Base64Codec(codec.alphabet, null)
                }
            } else {
                codec = BaseCodec.standard
            }
            val bs = codec.decode(input)
            // An empty result from non-empty input is treated as a failed decode, reported and
            // returned as null. An empty input simply yields an empty array.
            if (bs.size == 0 && input.length > 0) {
                ErrorReporter.reportInvalidArgument("Unable to decode $input")
                return null
            }
            return bs
        }
        @JvmStatic
        fun buildPlayStoreUri(id: String, referrer: String, extras: HashMap<String, String>): Uri {
            // Same query rules as buildPlayStoreIntent, on a different path; here the extras map
            // is non-null and return@forEach skips the reserved keys.
            val builder = Uri.Builder().scheme("https").authority("play.google.com").path("d").appendQueryParameter("id", id).appendQueryParameter("referrer", referrer)
            extras.forEach { (key, value) ->
                when (key) {
                    "id", "referrer" -> return@forEach
                    else -> builder.appendQueryParameter(key, value)
                }
            }
            return builder.build()
        }
        @JvmStatic
        fun capitalize(input: String): String {
            // Only an ASCII lowercase first letter is changed. "abc" becomes "Abc", while "éa" and
            // "" come back unchanged.
            return if (input.isEmpty()) input else if ('a' <= input[0] && input[0] <= 'z') "${Character.toUpperCase(input[0])}${input.substring(1)}" else input
        }
        @JvmStatic
        fun buildMethodDescriptor(descriptor: CallableDecl, flags: Int): String {
            // Bit 1 appends the return type and bit 2 prefixes the name. Flags 3 gives
            // name(params)return, and 0 gives just (params).
            val withReturnType = (flags and 1) != 0
            val withName = (flags and 2) != 0
            val sb = StringBuilder()
            if (withName) {
                sb.append(if (descriptor is ConstructorDecl) "<init>" else (descriptor as NamedDecl).name.asString())
            }
            sb.append("(")
            // An extension receiver is written first inside the parentheses, as if it were a
            // leading parameter.
            descriptor.extensionReceiver()?.let { sb.append(mapToJvmType(it.type)) }
            descriptor.valueParameters().forEach { sb.append(mapToJvmType(it.type)) }
            sb.append(")")
            if (withReturnType) {
                if (descriptor is ConstructorDecl) {
                    sb.append("V")
                } else if (BuiltInTypes.isConstructedFrom(descriptor.returnType(), BuiltInTypes.names.unit) && !TypeFactory.isNullable(descriptor.returnType()) && descriptor !is PropertyGetterDecl) {
                    sb.append("V")
                } else {
                    sb.append(mapToJvmType(descriptor.returnType()))
                }
            }
            return sb.toString()
        }
        @JvmStatic
        fun jvmSignatureOf(callable: CallableDecl): String? {
            return if (DescriptorChecks.isLocal(callable)) null else {
                val classDecl = callable.containingDeclaration() as? ClassDecl
                if (classDecl != null && !classDecl.name.special) {
                    val function = callable.original() as? FunctionDecl
                    if (function != null) NidLoginHandler.classMemberName(classDecl, buildMethodDescriptor(function, 3)) else null
                } else null
            }
        }
        @JvmStatic
        fun copyValueParameters(first: ArrayList<ParameterTypeInfo>, second: List<ValueParamImpl>, descriptor: CallableDecl): ArrayList<ValueParamImpl> {
            // zip pairs the lists by position and stops at the shorter one, so surplus entries in
            // either list are dropped.
            val mutableList = first.zip(second)
            val iterable = mutableList
            val collectionSizeOrDefault = IterableOps.sizeOrDefault(iterable)
            val list = ArrayList<ValueParamImpl>(collectionSizeOrDefault)
            for (item in iterable) {
                val entry = item
                val typeInfo = entry.first as ParameterTypeInfo
                val param = entry.second as ValueParamImpl
                // Each copy belongs to the new descriptor. It keeps the old parameter's index,
                // annotations, name, inline flags and source, but takes its type and default flag
                // from the matching type info.
                list.add(
                    ValueParamImpl(
                        descriptor,
                        null,
                        param.index,
                        param.annotations,
                        param.name,
                        typeInfo.type,
                        typeInfo.hasDefault,
                        param.isCrossinline,
                        param.isNoinline,
                        if (param.varargElementType != null) {
                            // For varargs, the element type is recomputed from the new parameter
                            // type through the module's built-ins, so it matches that type.
                            val module = DescriptorChecks.moduleOf(descriptor)
                            module.builtIns().arrayElementType(typeInfo.type)
                        } else null,
                        param.source()
                    )
                )
            }
            return list
        }
        @JvmStatic
        fun checkCompleted(context: TaskContext) {
            // A context with no job passes. An inactive job rethrows its cancellation cause, so
            // callers stop at this check.
            val job = context.get(MiscHelpers.JOB_KEY) as JobHandle?
            if (job != null && !job.isActive()) throw job.cancellationCause()
        }
        @JvmStatic
        fun fetchProfileForCurrentAccessToken() {
            val accessToken = AccessTokenStore.current()
            // With no current token nothing happens. An active token triggers an asynchronous
            // profile fetch; otherwise the current profile is cleared.
            if (accessToken == null) return
            if (AccessTokenStore.isCurrentActive()) {
                GraphRequests.fetchMeAsync(SharedCallback(15), accessToken.token)
            } else {
                ProfileManager.provider.instance().updateCurrent(null, true)
            }
        }
        @JvmStatic
        fun describeResultCode(resultCode: Int): String {
            return TextJoin.surround(resultCode, "activity with result code: ", " indicating not RESULT_OK")
        }
        @JvmStatic
        fun getParentJavaStaticClassScope(classDescriptor: ClassDecl): LazyClassScope? {
            // Picks the first supertype, other than Any, whose classifier is of kind 1 or 3. It
            // returns that class's member scope when the scope is lazy, or else recurses into that
            // class's own supertypes. Null when no supertype qualifies.
            var node: ClassDecl? = null
            val iterator = classDescriptor.defaultType().typeConstructor().supertypes().iterator()
            while (iterator.hasNext()) {
                val supertype = iterator.next()
                if (!BuiltInTypes.isAny(supertype)) {
                    val classifier = supertype.typeConstructor().declaration()
                    if (DescriptorChecks.isKind(classifier, 1) || DescriptorChecks.isKind(classifier, 3)) {
                        // A null classifier that passed the kind checks is reported as a failed
                        // non-null cast, and the search ends with null.
                        if (classifier == null) {
                            NullChecks.fail("null cannot be cast to non-null type org.jetbrains.kotlin.descriptors.ClassDescriptor")
                            return null
                        }
                        node = classifier as ClassDecl
                        break
                    }
                }
            }
            return if (node != null) {
                val scope = node.memberScope()
                if (scope is LazyClassScope) scope else getParentJavaStaticClassScope(node)
            } else {
                null
            }
        }
        @JvmStatic
        fun invokeOnCompletion(job: JobHandle, invokeImmediately: Boolean, onCancelling: CompletionCallback): HandlerRegistration {
            // JobImpl takes the handler directly. Other jobs get the handler's onCancelling flag
            // first and invokeImmediately second, the reverse of the caller's order.
            return if (job is JobImpl) {
                job.attachHandler(invokeImmediately, onCancelling)
            } else {
                job.registerHandler(onCancelling.isOnCancelling(), invokeImmediately, onCancelling::invoke)
            }
        }
        @JvmStatic
        fun isUpperAt(input: String, index: Int): Boolean {
            // ASCII only, and an index outside the string throws.
            val c = input[index]
            return 'A' <= c && c <= 'Z'
        }
        @JvmStatic
        fun mapToJvmType(type: KotlinType): JvmTypeDesc {
            return JvmTypes.map(type)
        }
        @JvmStatic
        @Throws(FileNotFoundException::class)
        fun stageImageUri(request: AccessToken, uri: Uri, callback: RequestCallback): ApiRequest? {
            // Schemes match case-insensitively. A file Uri with no path falls through to the
            // rejection branch.
            val path = uri.path
            return when {
                "file".equals(uri.scheme, true) && path != null -> {
                    // Opening read-only throws FileNotFoundException when the file is missing; the
                    // method declares it.
                    val descriptor = ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY)
                    val resource = ParcelableResource(descriptor)
                    // Both accepted schemes post a one-entry bundle holding the image under "file"
                    // to the staging endpoint.
                    val bundle = Bundle(1)
                    bundle.putParcelable("file", resource)
                    ApiRequest(request, "me/staging_resources", bundle, HttpVerb.POST, callback)
                }
                "content".equals(uri.scheme, true) -> {
                    val resource = ParcelableResource(uri)
                    val bundle = Bundle(1)
                    bundle.putParcelable("file", resource)
                    ApiRequest(request, "me/staging_resources", bundle, HttpVerb.POST, callback)
                }
                else -> {
                    Checks.illegalArgument("The image Uri must be either a file:// or content:// Uri")
                    null
                }
            }
        }
        @JvmStatic
        @Synchronized
        fun persistEntry(key: EventKey, value: EventBucket) {
            // Skipped entirely while the guard lists this class as disabled. Any Throwable is
            // passed to the guard instead of propagating.
            if (ErrorGuard.disabledClasses.contains(AndroidHelpers::class.java)) return
            try {
                // Reads the whole persisted store, merges this bucket's snapshot and writes
                // everything back. The synchronized annotation serializes this with persistAll so
                // no merge is lost.
                val persisted = InternalUtils.readPersistedEvents()
                persisted.addEvents(key, value.snapshot())
                InternalUtils.writePersistedEvents(persisted)
            } catch (th: Throwable) {
                ErrorGuard.handleThrowable(AndroidHelpers::class.java, th)
            }
        }
        @JvmStatic
        @Synchronized
        fun persistAll(collection: EventCollection) {
            if (ErrorGuard.disabledClasses.contains(AndroidHelpers::class.java)) return
            try {
                val persisted = InternalUtils.readPersistedEvents()
                for (key in collection.keys()) {
                    // Each bucket is read under the collection's own lock. A key without a bucket
                    // throws, which the catch routes to the guard. Because the write comes after
                    // the loop, nothing from that batch is saved.
                    val value = synchronized(collection) { collection.buckets[key] } ?: throw IllegalStateException("Required value was null.")
                    persisted.addEvents(key, value.snapshot())
                }
                InternalUtils.writePersistedEvents(persisted)
            } catch (th: Throwable) {
                ErrorGuard.handleThrowable(AndroidHelpers::class.java, th)
            }
        }
        @JvmStatic
        fun setupInstanceManagerChannel(channel: ChannelMessenger, api: InstanceManagerApi?) {
            val lazyCodec = PigeonCodecs.codec
            // The lazy codec is resolved on first access. Two handlers are set up, one for
            // removing strong references and one for clearing, told apart by the index passed to
            // InstanceManagerHandler. A null api detaches both.
            var basicMessageChannel = PigeonChannel(8, channel, "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference", lazyCodec.value as PigeonCodec)
            if (api != null) {
                basicMessageChannel.setMessageHandler(InstanceManagerHandler(api, 0))
            } else {
                basicMessageChannel.setMessageHandler(null)
            }
            basicMessageChannel = PigeonChannel(8, channel, "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.clear", lazyCodec.value as PigeonCodec)
            if (api != null) {
                basicMessageChannel.setMessageHandler(InstanceManagerHandler(api, 1))
            } else {
                basicMessageChannel.setMessageHandler(null)
            }
        }
        @JvmStatic
        fun toLowerCaseAscii(input: String): String {
            // Only A to Z are lowered and every other char is copied as is, so "ÄB" gives "Äb"
            // whatever the default locale.
            val sb = StringBuilder(input.length)
            val length = input.length
            for (i in 0 until length) {
                var charAt = input[i]
                if ('A' <= charAt && charAt <= 'Z') {
                    charAt = Character.toLowerCase(charAt)
                }
                sb.append(charAt)
            }
            return sb.toString()
        }
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun parseKeyset(input: String): KeysetHandleRef? {
            try {
                // An I/O failure while reading is reported through ParseFailures and yields null.
                // A protobuf parse failure instead becomes a GeneralSecurityException.
                val bs = KeysetReader(ByteArrayInputStream(input.toByteArray(KeysetReader.charset))).read().toByteArray()
                try {
                    val keyset = KeysetProto.parseFrom(bs, ExtensionRegistryLite.getEmptyRegistry())
                    // Reject keysets that carry secret key material
                    for (entry in keyset.keys()) {
                        // The first key whose material type is 2, 3 or 4 aborts the parse, and the
                        // message names that type and the key's type URL. Keys of any other type
                        // pass through to the handle.
                        if (entry.keyData().materialTypeValue() == 2 || entry.keyData().materialTypeValue() == 3 || entry.keyData().materialTypeValue() == 4) {
                            val keyType = when (entry.keyData().materialTypeValue()) {
                                2 -> "UNKNOWN_KEYMATERIAL"
                                3 -> "SYMMETRIC"
                                4 -> "ASYMMETRIC_PRIVATE"
                                5 -> "ASYMMETRIC_PUBLIC"
                                6 -> "REMOTE"
                                else -> "UNRECOGNIZED"
                            }
                            throw GeneralSecurityException("keyset contains key material of type $keyType for type url ${entry.keyData().typeUrl()}")
                        }
                    }
                    return KeysetHandleRef.fromKeyset(keyset)
                } catch (unused: ProtoParseException) {
                    throw GeneralSecurityException("invalid keyset")
                }
            } catch (unused: IOException) {
                ParseFailures.fail("Parse keyset failed")
                return null
            }
        }
    }
}
