/*
 * A multi-purpose holder whose behaviour is picked by the constructor used and the integer kind.
 * The code it carries covers a media player wrapper, network animation loading with a file cache,
 * WorkManager's Room dependency query and schema migration, Kotlin reflection's Java-to-Kotlin
 * type mapping, a qualified-name table reader, credential and login callbacks, a platform channel
 * handler, an AES-SIV parameter builder and flow collection. Each behaviour keeps its state in the
 * untyped fields primary and secondary, set by its constructor, and its methods cast those fields
 * back to the expected types. The companion holds process-wide state: a lazily created query
 * generator guarded by the class lock, and shared event listeners.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.database.sqlite.SQLiteDatabase
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.PowerManager
import android.os.RemoteException
import android.preference.PreferenceManager
import android.util.AttributeSet
import android.util.Log
import android.util.LongSparseArray
import android.view.MotionEvent
import android.view.animation.Animation
import android.widget.ImageView

import androidx.work.impl.WorkDatabase_Impl

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer
import java.security.InvalidAlgorithmParameterException
import java.util.AbstractMap
import java.util.Collections
import java.util.LinkedList
import java.util.PriorityQueue
import java.util.TreeMap
import java.util.zip.ZipInputStream

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Implements the interfaces of every behaviour at once, but a method only works on an instance
 * built by the constructor that stored what it casts. For example, pause casts secondary to
 * MediaPlayer, so it fails with a ClassCastException on a kind 8 instance, where secondary is an
 * EntityInsertionAdapter.
 */
class TypedDelegateHolder : PlayerWrapper, Prf, AbstractValueStream, NameResolver, IncomingMessageHandler, CredentialManagerCallback, TypeConstructorEquality, MessageSink, MethodCallHandler {

    // Selects which of the merged behaviours this instance carries.
    @JvmField
    val kind: Int

    /**
     * Main object of the active behaviour. Examples are WorkDatabase_Impl (kind 8), the URL string
     * (kind 21), the ImageView (kind 4), a SharedPreferences.Editor (kind 27), the MethodChannel
     * (kind 23) and the boxed key size stored by setKeySize.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Companion object of the active behaviour. Examples are the MediaPlayer (kind 18), the
     * NetworkCache (kind 21), the insertion adapter (kind 8), the keyset name (kind 27) and the
     * MethodResult used by the login callbacks.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Builds the default state for a kind. Kind 9 builds a self-registered registry, kind 19
     * builds an event buffer for pollEvent, and every other kind builds the two listener lists.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            9 -> {
                // For kind 9, the new marker goes to primary and a holder wrapping a fresh
                // KeyedRegistry goes to secondary. That same registry then gets one entry, keyed
                // by KindCodes.keyFor(1), pairing the marker with the holder.
                val jg = RegistryMarker.create()
                primary = jg
                val bm2 = KeyedRegistry()
                val ec = RegistryHolder(bm2)
                secondary = ec
                val key = KindCodes.keyFor(1)
                val hg = RegistryEntry(jg, ec)
                bm2.entries.put(key, hg)
            }
            19 -> {
                // Events are stored by long id and their ids are kept in a min-ordered queue, so
                // pollEvent can discard every event older than the one requested.
                primary = LongSparseArray<MotionEvent>()
                secondary = PriorityQueue<Long>()
            }
            else -> {
                primary = ListenerList()
                secondary = DispatchListeners()
                // addEventListener casts both fields, so it can only run after both lists are
                // assigned above. The shared companion defaultEvent is registered on every
                // instance built through this branch.
                addEventListener(defaultEvent)
            }
        }
    }

    /**
     * Stores kind and both fields exactly as given, without checks. The methods called later
     * decide what types the fields must hold.
     */
    constructor(primary: Any?, kind: Int, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    constructor(secondary: Any?, primary: Any?, kind: Int, flag: Boolean) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Kind 3 keeps the type language string in secondary and the language style in primary.
     */
    constructor(typeLanguage: String, languageStyle: StarProjectionTypes, tl: tl1) {
        this.kind = 3
        secondary = typeLanguage
        primary = languageStyle
    }

    /**
     * Kind 18 keeps the wrapped player in primary and a new MediaPlayer in secondary. Every player
     * event is routed to a listener tied to q, and audio attributes are taken from q's audio
     * context before any source is set.
     */
    constructor(q: WrappedPlayer) {
        kind = 18
        primary = q
        secondary = MediaPlayer().apply {
            setOnPreparedListener(PlayerPreparedListener(q))
            setOnCompletionListener(PlayerCompletionListener(q))
            setOnSeekCompleteListener(PlayerSeekCompleteListener(q))
            setOnErrorListener(PlayerErrorListener(q))
            setOnBufferingUpdateListener(PlayerBufferingListener())

            val attributes = q.audioContext.buildAttributes()
            setAudioAttributes(attributes)
        }
    }

    /**
     * Kind 20 keeps the string table and the qualified-name table that collectNames, getString and
     * getQualifiedClassName read.
     */
    constructor(q: StringTable, r: QualifiedNameTable) {
        kind = 20
        primary = q
        secondary = r
    }

    /**
     * Kind 8 keeps the WorkManager database used by getDependentWorkIds, plus an insertion adapter
     * bound to that same database.
     */
    constructor(database: WorkDatabase_Impl) {
        this.kind = 8
        primary = database
        secondary = EntityInsertionAdapter(database, 0)
    }

    /**
     * Kind 15 pairs the given holder with a new, empty map in primary.
     */
    constructor(holder: ValueHolder) {
        kind = 15
        secondary = holder
        primary = HashMap<Any?, Any?>()
    }

    /**
     * Kind 21 keeps the URL used by fetchFromNetwork and getResultFromConnection. The cache is
     * created for that same URL from the application context and writes the temporary download
     * files.
     */
    constructor(context: Context, url: String) {
        kind = 21
        val applicationContext = context.applicationContext
        primary = url
        secondary = NetworkCache(0, applicationContext, url)
    }

    /**
     * Sets only kind, leaving both fields null. Builder-style paths such as setKeySize followed by
     * build fill them later.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 25 stores r in secondary and leaves primary null.
     */
    constructor(r: MatrixOwner) {
        kind = 25
        secondary = r
    }

    /**
     * Kind 14 keeps the lazy resolver context, whose components every type conversion reads. It
     * also keeps the type parameter resolver that resolveJavaType uses when a classifier is a type
     * parameter.
     */
    constructor(s: LazyJavaResolverContext, r: TypeParameterResolver) {
        kind = 14
        primary = s
        secondary = r
    }

    /**
     * Kind 4 wraps an ImageView for loadFromAttributes and applySupportImageTint. Because
     * secondary, the tint info, starts null, applySupportImageTint only fixes the drawable and
     * applies no tint until secondary is set.
     */
    constructor(imageView: ImageView) {
        kind = 4
        primary = imageView
    }

    /**
     * Kind 27 requires a keyset name: a null name is logged and throws NullPointerException before
     * either field is assigned. A null prefFileName selects the default shared preferences;
     * otherwise the named file is opened in private mode. In both cases an editor is stored in
     * primary.
     */
    constructor(context: Context, keysetName: String?, prefFileName: String?) {
        kind = 27

        if (keysetName == null) {
            Preconditions.logNullCheckFailure("keysetName cannot be null")
            throw NullPointerException()
        }

        this.secondary = keysetName
        val appContext = context.applicationContext
        this.primary = if (prefFileName == null) {
            PreferenceManager.getDefaultSharedPreferences(appContext).edit()
        } else {
            appContext.getSharedPreferences(prefFileName, Context.MODE_PRIVATE).edit()
        }
    }

    /**
     * Kind 12 holds a view Animation in primary, with secondary null.
     */
    constructor(animation: Animation) {
        kind = 12
        primary = animation
        secondary = null
    }

    /**
     * Kind 12 also accepts an Animator. It is wrapped in a new AnimatorSet in secondary and
     * primary stays null, so exactly one of the two fields is set for this kind.
     */
    constructor(animator: Animator) {
        kind = 12
        primary = null
        secondary = AnimatorSet().also {
            it.play(animator)
        }
    }

    /**
     * Kind 23 listens on the "flutter/platform_views" channel with the standard codec. The
     * forwarding handler refers back to this instance, and it is attached only after the channel
     * is stored in primary.
     */
    constructor(j: BinaryMessenger) {
        kind = 23
        val handler = MethodCallForwarder(12, this)
        val channel = MethodChannel(j, "flutter/platform_views", StandardMethodCodec.INSTANCE)
        primary = channel
        channel.setMethodCallHandler(handler)
    }

    /**
     * Returns the work spec ids whose prerequisite is the given id, in cursor order. A null id
     * binds SQL NULL, and "prerequisite_id=?" never matches NULL, so the result is then an empty
     * list.
     */
    fun getDependentWorkIds(id: String?): ArrayList<String?> {
        val database: RoomDatabase = primary as WorkDatabase_Impl
        val statement = RoomSQLiteQuery.acquire("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1)
        if (id == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(id, 1)
        }
        // Room's guard against running a blocking query inside a suspending transaction on this
        // database.
        database.assertNotSuspendingTransaction()
        val cursor = database.query(statement, null)
        try {
            // The list is presized to the row count because every row adds exactly one string,
            // which may be null.
            val list = ArrayList<String?>(cursor.count)
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0))
            }
            return list
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /**
     * Downloads into a temporary cache file, parses it, and on success promotes the file to a
     * permanent cache entry. A missing content type is treated as "application/json", so only a
     * type containing "application/zip" takes the zip branch.
     */
    @Throws(IOException::class)
    fun getResultFromConnection(connection: HttpURLConnection): LottieResult {
        val url = primary as String
        val cache = secondary as NetworkCache
        val contentType = connection.contentType
        val extension: FileExtension
        val result: LottieResult
        if ((contentType ?: "application/json").contains("application/zip")) {
            LottieLogger.debug()
            val inputStream = connection.inputStream
            extension = FileExtension.ZIP
            // The response body is fully written to disk first; parsing then reads from the file,
            // not from the network stream.
            val file = cache.writeTempCacheFile(inputStream, extension)
            val stream = ZipInputStream(FileInputStream(file))
            result = try {
                LottieCompositionFactory.fromZipStream(stream, url)
            } finally {
                // The zip stream is closed whether parsing returns or throws.
                Closeables.closeQuietly(stream)
            }
        } else {
            LottieLogger.debug()
            val inputStream = connection.inputStream
            extension = FileExtension.JSON
            val file = cache.writeTempCacheFile(inputStream, extension)
            result = LottieCompositionFactory.fromJsonInputStream(FileInputStream(File(file.absolutePath)), url)
        }
        // Only a parsed composition keeps its file. A failed parse leaves the temporary file
        // untouched.
        if (result.value != null) {
            // The name built with the last argument true is the temporary one. Removing every
            // ".temp" from its absolute path gives the final name, so a file ending ".temp.json"
            // becomes one ending ".json".
            val fileName = NetworkCache.fileNameForUrl(cache.url, extension, true)
            val file = File(cache.context.cacheDir, fileName)
            val newPath = file.absolutePath.replace(".temp", "")
            val newFile = File(newPath)
            val renamed = file.renameTo(newFile)
            LottieLogger.debug()
            // A failed rename only logs a warning; the parsed result is still returned.
            if (!renamed) {
                LottieLogger.warning("Unable to rename cache file " + file.absolutePath + " to " + newFile.absolutePath + ".")
            }
        }
        return result
    }

    /**
     * Reuses the single stored Intent, overwriting its data with each uri. secondary supplies
     * optional start options and may be null.
     */
    fun launchUrl(context: Context, uri: Uri) {
        val intent = primary as Intent
        intent.data = uri
        context.startActivity(intent, secondary as Bundle?)
    }

    /**
     * Applies AppCompatImageView attributes to the stored view. The attribute data is saved for
     * inspection before any value is read, and the typed array is recycled in the finally block
     * even if a read throws.
     */
    fun loadFromAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val view = primary as ImageView
        val context = view.context
        val styleable = ImageViewStyleable.AppCompatImageView
        val tintArray = ThreeValueHolder.obtainStyledAttributes(context, attrs, styleable, defStyleAttr)
        val typedArray = tintArray.r as TypedArray
        ViewCompat.saveAttributeDataForStyleable(view, view.context, styleable, attrs, typedArray, defStyleAttr)
        try {
            var drawable: Drawable? = view.drawable
            // A drawable already on the view wins. The resource at index 1 is loaded only when the
            // view has none, and -1 marks "no resource given".
            if (drawable == null) {
                val resourceId = typedArray.getResourceId(1, -1)
                if (resourceId != -1) {
                    drawable = AppCompatResources.getDrawable(view.context, resourceId)
                    if (drawable != null) {
                        view.setImageDrawable(drawable)
                    }
                }
            }
            if (drawable != null) {
                DrawableUtils.fixDrawable(drawable)
            }
            // Index 2 is the tint list and index 3 the tint mode. Each is applied only when
            // present, so a missing attribute leaves the view's current tint as it is.
            if (typedArray.hasValue(2)) {
                view.imageTintList = tintArray.getColorStateList(2)
            }
            if (typedArray.hasValue(3)) {
                view.imageTintMode = DrawableUtils.parseTintMode(typedArray.getInt(3, -1), null)
            }
        } finally {
            tintArray.recycle()
        }
    }

    /**
     * Two collecting modes are chosen by kind. Kind 10 runs a start action and then the upstream
     * flow. Every other kind forwards the upstream flow through a collector bound to a preference
     * key.
     */
    override suspend fun collectSafely(v: FlowCollector<Any?>) {
        when (kind) {
            10 -> {
                // Runs the start action on a wrapping collector, then collects the upstream flow.
                val collector = SafeCollector(v, coroutineContext)
                try {
                    (primary as OnStartAction).onStart(collector)
                } finally {
                    // The wrapping collector's intercepted continuation is released even when
                    // onStart throws; the upstream flow is not collected in that case.
                    collector.releaseIntercepted()
                }
                (secondary as AbstractValueStream).collectSafely(v)
            }
            else -> {
                (primary as AbstractValueStream).collectSafely(PreferenceValueCollector(v, secondary as PreferenceKey, 2))
            }
        }
    }

    /**
     * Both outcomes are posted to the callback executor, never run on the caller's thread. A
     * result code of 0 delivers the typeface; any other code is passed on unchanged to the failure
     * runnable.
     */
    fun dispatchTypefaceResult(h: TypefaceResult) {
        val executor = secondary as CallbackExecutor
        val callback = primary as ValueHolder
        val loadType = h.result

        if (loadType == 0) {
            val typeface = h.typeface
            executor.execute(TypefaceLoadedTask(callback, 6, typeface))
            return
        }
        executor.execute(TypefaceFailedRunnable(callback, loadType))
    }

    /**
     * Finds a chain of migrations from oldVersion to newVersion, drops Room's FTS sync triggers,
     * runs the chain and validates the schema. When no configuration or no chain exists, it either
     * throws or destroys and recreates the WorkManager tables.
     */
    fun runMigrations(db: FrameworkSQLiteDatabase, oldVersion: Int, newVersion: Int) {
        val openHelper = secondary as WorkDatabaseOpenHelper
        val configuration = primary as DatabaseConfiguration?
        if (configuration != null) {
            val migrationContainer = configuration.migrationContainer
            var migrations: List<SchemaMigration>?
            if (oldVersion != newVersion) {
                // Each step jumps as far as possible toward the target. On upgrade the target keys
                // are scanned in descending order and the first key k with start < k <= newVersion
                // is taken. On downgrade they are scanned in ascending order and the first k with
                // newVersion <= k < start is taken. Example: from 1 to 4 with migrations 1→2, 1→3
                // and 3→4, the path is 1→3 then 3→4.
                val upgrade = newVersion > oldVersion
                val path = ArrayList<SchemaMigration>()
                migrations = path
                var start = oldVersion
                while (if (upgrade) start < newVersion else start > newVersion) {
                    val targetNodes = (migrationContainer.value as HashMap<Int, TreeMap<Int, SchemaMigration>>)[start]
                    var found = false
                    if (targetNodes != null) {
                        val keys = if (upgrade) targetNodes.descendingKeySet() else targetNodes.keys
                        for (targetVersion in keys) {
                            if (if (upgrade) targetVersion <= newVersion && targetVersion > start else targetVersion >= newVersion && targetVersion < start) {
                                path.add(targetNodes[targetVersion] as SchemaMigration)
                                found = true
                                start = targetVersion
                                break
                            }
                        }
                    }
                    // A version with no usable step abandons the whole path. migrations becomes
                    // null and control falls through to the destructive handling below.
                    if (!found) {
                        migrations = null
                        break
                    }
                }
            } else {
                // Equal versions give an empty path, so triggers are still dropped and the schema
                // is still validated.
                migrations = Collections.emptyList()
            }

            if (migrations != null) {
                val triggers = ArrayList<String>()
                // Trigger names are gathered and the cursor closed before any DROP runs, so no
                // statement changes sqlite_master while it is being read.
                val cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'")
                try {
                    while (cursor.moveToNext()) {
                        triggers.add(cursor.getString(0))
                    }
                } finally {
                    cursor.close()
                }
                for (trigger in triggers) {
                    // Only triggers with this prefix are dropped; other triggers survive the
                    // migration.
                    if (trigger.startsWith("room_fts_content_sync_")) {
                        db.execSQL("DROP TRIGGER IF EXISTS $trigger")
                    }
                }
                for (migration in migrations) {
                    migration.migrate(db)
                }
                val resultTableInfo = WorkDatabaseOpenHelper.onValidateSchema(db)
                // The identity row is written only when the post-migration check passes. Otherwise
                // the message built from b is handed to IllegalStateErrors.o and the identity is left as it was.
                if (resultTableInfo.isValid) {
                    updateIdentity(db)
                    return
                }
                IllegalStateErrors.report(resultTableInfo.expectedFoundMessage, "Migration didn't properly handle: ")
                return
            }
        }

        // Reached when there is no configuration or no migration path. It throws unless the
        // configuration allows a destructive fallback: either a downgrade with
        // allowDestructiveMigrationOnDowngrade set, or requireMigration false. Example: 5 to 3
        // with downgrade destruction allowed drops the tables, while 3 to 5 with requireMigration
        // true throws.
        val config = primary as DatabaseConfiguration?
        if (config == null || !(oldVersion > newVersion && config.allowDestructiveMigrationOnDowngrade || !config.requireMigration)) {
            throw IllegalStateException("A migration from $oldVersion to $newVersion was " +
                    "required but not found. Please provide the " +
                    "necessary Migration path via " +
                    "RoomDatabase.Builder.addMigration(Migration ...) or allow for " +
                    "destructive migrations via one of the " +
                    "RoomDatabase.Builder.fallbackToDestructiveMigration* methods.")
        }
        // The destructive fallback drops all seven WorkManager tables, losing their data, before
        // recreating them empty.
        db.execSQL("DROP TABLE IF EXISTS `Dependency`")
        db.execSQL("DROP TABLE IF EXISTS `WorkSpec`")
        db.execSQL("DROP TABLE IF EXISTS `WorkTag`")
        db.execSQL("DROP TABLE IF EXISTS `SystemIdInfo`")
        db.execSQL("DROP TABLE IF EXISTS `WorkName`")
        db.execSQL("DROP TABLE IF EXISTS `WorkProgress`")
        db.execSQL("DROP TABLE IF EXISTS `Preference`")
        val database = openHelper.database as WorkDatabase_Impl
        val callbacks = database.mCallbacks
        if (callbacks != null) {
            val size = callbacks.size
            for (index in 0 until size) {
                callbacks[index] as RoomDatabaseCallback
            }
        }
        // Rebuilds the full current schema on the now empty database.
        WorkDatabaseOpenHelper.createAllTables(db)
    }

    /**
     * Returns and removes the event with the given id, first discarding every buffered event with
     * a smaller id. Example: with queue [3, 5, 8], polling 5 drops event 3, pops 5 and returns
     * event 5, leaving [8]. An id that was never stored returns null.
     */
    fun pollEvent(event: MotionEventId): MotionEvent? {
        val a = event.id
        val events = primary as LongSparseArray<MotionEvent>
        val queue = secondary as PriorityQueue<Long>

        while (!queue.isEmpty() && queue.peek() < a) {
            events.remove(queue.poll())
        }
        // The requested id is popped only when it is at the head, which after the loop means it is
        // the smallest remaining id.
        if (!queue.isEmpty() && queue.peek() == a) {
            queue.poll()
        }

        val motionEvent = events.get(a)
        events.remove(a)
        return motionEvent
    }

    /**
     * Accepts only 32, 48 or 64 bytes; any other value, such as 16, throws before anything is
     * stored. The size is boxed into primary for build to read.
     */
    fun setKeySize(i: Int) {
        if (i != 32 && i != 48 && i != 64) {
            throw InvalidAlgorithmParameterException(
                String.format(
                    "Invalid key size %d; only 32-byte, 48-byte and 64-byte AES-SIV keys are supported",
                    i
                )
            )
        }
        this.primary = i
    }

    /**
     * Every listener goes to ListenerList. DispatchingEventListener listeners are also added to DispatchListeners through i, WrappingListener listeners add
     * their i through j, and others reach ListenerList only.
     */
    fun addEventListener(listener: RegisteredListener) {
        val listenerList = secondary as DispatchListeners
        (primary as ListenerList).add(listener)
        if (listener is DispatchingEventListener) {
            listenerList.add(listener)
            // The early return means a listener matching both checks is added to the dispatch list
            // only once, as the dispatching kind.
            return
        }
        if (listener is WrappingListener) {
            listenerList.addInner(listener.innerListener)
        }
    }

    /**
     * Maps a Java array type. A primitive component other than void gives the primitive array
     * type, so int[] becomes IntArray. That type is exact for annotation parameters and otherwise
     * flexible between itself and its nullable form.
     */
    fun transformArrayType(arrayType: JavaArrayType, attr: JavaTypeAttributes, isVararg: Boolean): KotlinType {
        val components = (primary as LazyJavaResolverContext).components
        val isForAnnotationParameter = attr.isForAnnotationParameter
        val componentType = arrayType.componentType
        val primitiveType = componentType as? JavaPrimitiveType
        val primitiveClass = primitiveType?.type
        val primitiveClassId = if (primitiveClass != null && primitiveClass != Void.TYPE) {
            JvmPrimitiveType.get(primitiveClass.name).getPrimitiveType()
        } else {
            null
        }
        if (primitiveClassId != null) {
            val arrayType2 = (components.module as ModuleDescriptor).builtIns.getPrimitiveArrayType(primitiveClassId)
            if (isForAnnotationParameter) {
                return arrayType2
            }
            return KotlinTypes.flexibleType(arrayType2, arrayType2.makeNullableAsSpecified(true))
        }
        // For a non-primitive component, the component is converted in a common position. Outside
        // annotations, String[] then becomes the flexible range from Array<String> to a nullable
        // Array<out String>.
        val componentKotlinType = transformJavaType(componentType, JavaTypeResolverUtils.toAttributes(TypeUsage.COMMON, isForAnnotationParameter, null, 2))
        val invariant = Variance.INVARIANT
        val outVariance = Variance.OUT_VARIANCE
        if (isForAnnotationParameter) {
            // In an annotation parameter the array is exact, with an out projection only for a
            // vararg parameter.
            val projectionKind = if (isVararg) outVariance else invariant
            return (components.module as ModuleDescriptor).builtIns.getArrayType(componentKotlinType, projectionKind)
        }
        return KotlinTypes.flexibleType(
            (components.module as ModuleDescriptor).builtIns.getArrayType(componentKotlinType, invariant),
            (components.module as ModuleDescriptor).builtIns.getArrayType(componentKotlinType, outVariance).makeNullableAsSpecified(true)
        )
    }

    /**
     * Converts any Java type to a Kotlin type. void becomes Unit, and primitives become their
     * built-in types.
     */
    fun transformJavaType(javaType: JavaType?, attr: JavaTypeAttributes): KotlinType? {
        val components = (primary as LazyJavaResolverContext).components
        if (javaType is JavaPrimitiveType) {
            val type = javaType.type
            var primitiveClassId: PrimitiveType? = null
            if (type != Void.TYPE) {
                primitiveClassId = JvmPrimitiveType.get(type.name).getPrimitiveType()
            }
            if (primitiveClassId != null) {
                return (components.module as ModuleDescriptor).builtIns.getPrimitiveType(primitiveClassId)
            }
            return (components.module as ModuleDescriptor).builtIns.getUnitType()
        }
        if (javaType is JavaClassifierType) {
            val reflectType = javaType.reflectType
            // Classifier types are flexible except in annotation parameters and supertype
            // positions. A type that is neither raw nor flexible is resolved once; otherwise its
            // lower and upper bounds are resolved separately.
            val useFlexible = !attr.isForAnnotationParameter && attr.howThisTypeIsUsed != TypeUsage.SUPERTYPE
            val isRaw = javaType.isRaw()
            if (!isRaw && !useFlexible) {
                val type = resolveJavaType(javaType, attr, null)
                if (type != null) {
                    return type
                }
                return ErrorUtils.createErrorType("Unresolved java class " + reflectType.toString())
            }
            val lower = resolveJavaType(javaType, attr.withFlexibility(JavaTypeFlexibility.FLEXIBLE_LOWER_BOUND), null)
                ?: return ErrorUtils.createErrorType("Unresolved java class " + reflectType.toString())
            // The upper bound is resolved with the lower bound passed in, so resolveJavaType can
            // reuse the lower bound's annotations and, when the constructors match, return the
            // lower bound made nullable.
            val upper = resolveJavaType(javaType, attr.withFlexibility(JavaTypeFlexibility.FLEXIBLE_UPPER_BOUND), lower)
                ?: return ErrorUtils.createErrorType("Unresolved java class " + reflectType.toString())
            // A raw type keeps both bounds in a raw type wrapper after the bounds are checked,
            // instead of a plain flexible type.
            if (isRaw) {
                val rawType = RawTypeImpl(lower, upper, 0)
                RawTypeBoundsChecker.DEFAULT.checkBounds(lower, upper)
                return rawType
            }
            return KotlinTypes.flexibleType(lower, upper)
        }
        if (javaType is JavaArrayType) {
            return transformArrayType(javaType, attr, false)
        }
        // A wildcard converts to its bound, or to the default bound when it has none. A null type
        // also gets the default bound.
        if (javaType is JavaWildcardType) {
            val bound = javaType.getBound()
            if (bound != null) {
                return transformJavaType(bound, attr)
            }
            return (components.module as ModuleDescriptor).builtIns.getDefaultBound()
        }
        if (javaType == null) {
            return (components.module as ModuleDescriptor).builtIns.getDefaultBound()
        }
        // Any other Java type kind is reported and yields null.
        ErrorHelpers.describe(javaType, "Unsupported type: ")
        return null
    }

    /**
     * Walks the parent chain from index until the parent id -1. Each short name is prepended, so
     * the segments end up ordered from the root. Ordinal 0 adds a class segment, 1 a package
     * segment, and 2 a class segment that also marks the name local.
     */
    fun collectNames(index: Int): NameSegments {
        val packageSegments = LinkedList<String>()
        val classSegments = LinkedList<String>()
        var local = false
        var id = index
        while (id != -1) {
            val proto = (secondary as QualifiedNameTable).entries.get(id) as QualifiedName
            val strings = primary as StringTable
            val shortName = strings.strings.get(proto.shortName) as String
            val nameKind = proto.kind
            when (nameKind.ordinal) {
                0 -> classSegments.addFirst(shortName)
                1 -> packageSegments.addFirst(shortName)
                2 -> {
                    classSegments.addFirst(shortName)
                    local = true
                }
            }
            // Example: entry 2 ("Inner", ordinal 0, parent 1), entry 1 ("Outer", ordinal 0, parent
            // 0) and entry 0 ("pkg", ordinal 1, parent -1) give packages [pkg] and classes [Outer,
            // Inner].
            id = proto.parent
        }
        return NameSegments(packageSegments, classSegments, local)
    }

    /**
     * Records the schema identity that Room reads to check the database. Row id 42 is replaced on
     * each call, so the table never holds more than that one identity row.
     */
    fun updateIdentity(db: SupportSQLiteDatabase) {
        val database = db as FrameworkSQLiteDatabase
        database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')")
    }

    /**
     * Builds a query-info request and passes the result to callback asynchronously through the
     * binder callback. The request time is taken once at entry and used in whichever request is
     * built.
     */
    fun generateQueryInfo(callback: QueryInfoGenerationCallback) {
        val currentTimeMillis = System.currentTimeMillis()
        val context = primary as Context
        // The generator is shared process-wide. If it cannot be created, the callback gets a
        // failure and nothing else runs.
        val generator = getInstance(context)
        if (generator == null) {
            callback.onFailure("Internal Error, query info generator is null.")
            return
        }
        val wrappedContext = ContextObjectWrapper(context)
        val request = secondary as InternalAdRequest?
        val adRequest: AdRequestParcel
        // Without a request, a default AdRequestParcel stamped with the current time is used. With one, the
        // passed request itself is stamped before conversion.
        if (request == null) {
            adRequest = AdRequestParcel(8, -1L, Bundle(), -1, ArrayList(), false, -1, false, null, null, null, null, Bundle(), Bundle(), ArrayList(),
                null, null, false, null, -1, null, ArrayList(), 60000, null, 0, currentTimeMillis, 0L, -1)
        } else {
            request.requestTimeMillis = currentTimeMillis
            adRequest = AdRequestConverter.toParcel(context, request)
        }
        // The request is always built for the "BANNER" format.
        val queryRequest = QueryInfoRequest(null, "BANNER", null, adRequest)
        try {
            generator.generate(wrappedContext, queryRequest, QueryInfoBinderCallback(this, callback))
        } catch (e: RemoteException) {
            callback.onFailure("Internal Error.")
        }
    }

    /**
     * From here to getCurrentPosition, the player methods act on the kind 18 MediaPlayer in
     * secondary.
     */
    override fun pause() {
        (secondary as MediaPlayer).pause()
    }

    override fun setLooping(z: Boolean) {
        (secondary as MediaPlayer).isLooping = z
    }

    override fun updateContext(audioContext: AudioContextAndroid) {
        val player = secondary as MediaPlayer
        player.setAudioAttributes(audioContext.buildAttributes())
        // A partial wake lock is requested through the owner's application context only when
        // stayAwake is set.
        if (audioContext.stayAwake) {
            val context = (primary as WrappedPlayer).owner.context
            val applicationContext = context.applicationContext
            player.setWakeMode(applicationContext, PowerManager.PARTIAL_WAKE_LOCK)
        }
    }

    /**
     * Prepares asynchronously; completion is signalled through the prepared listener installed in
     * the constructor.
     */
    override fun prepare() {
        (secondary as MediaPlayer).prepareAsync()
    }

    /**
     * Inputs of up to 64 bytes go to the short-input PRF and longer inputs to the long-input PRF.
     * A 64-byte input uses the first and a 65-byte input the second.
     */
    override fun compute(i: Int, bs: ByteArray): ByteArray {
        if (bs.size <= 64) {
            return (primary as ShortInputPrf).compute(i, bs)
        }
        return (secondary as LongInputPrf).compute(i, bs)
    }

    override fun seekTo(i: Int) {
        (secondary as MediaPlayer).seekTo(i)
    }

    override fun setSource(dj: UrlSource) {
        // MediaPlayer only accepts a new data source from the idle state, so the player is reset
        // before the source applies itself.
        reset()
        dj.setForMediaPlayer(secondary as MediaPlayer)
    }

    override fun getDuration(): Int? {
        val duration = (secondary as MediaPlayer).duration
        // MediaPlayer reports -1 when no duration is available; that is turned into null.
        return if (duration == -1) null else duration
    }

    override fun getString(i: Int): String {
        return (primary as StringTable).strings[i] as String
    }

    /**
     * Decodes the message with the codec held in channel.s and hands it to the handler together
     * with a reply wrapper.
     */
    override fun onMessage(buffer: ByteBuffer?, reply: BinaryMessenger.BinaryReply) {
        val channel = secondary as ThreeValueHolder
        try {
            (primary as BasicMessageHandler).onMessage((channel.s as ChannelCodec).decodeMessage(buffer), BasicMessageReply(this, 5, reply))
        } catch (e: RuntimeException) {
            Log.e("BasicMessageChannel#" + (channel.r as String), "Failed to handle message", e)
            // When the handler throws, the failure is logged under the channel name from channel.r
            // and a null reply is sent, so the sender still receives an answer.
            reply.reply(null)
        }
    }

    override fun setVolume(f: Float, f1: Float) {
        (secondary as MediaPlayer).setVolume(f, f1)
    }

    /**
     * Class segments are joined with '.' and package segments with '/'. The collectNames example
     * gives "pkg/Outer.Inner", and a name with no package gives just "Outer.Inner".
     */
    override fun getQualifiedClassName(i: Int): String {
        val names = collectNames(i)
        val packageSegments = names.packageSegments as List<*>
        val className = (names.classSegments as List<*>).joinToString(".")
        if (packageSegments.isEmpty()) {
            return className
        }
        return packageSegments.joinToString("/") + "/" + className
    }

    /**
     * Maps the credential error to a failure type, defaulting to UNKNOWN. The continuation is
     * always resumed with a successful Result carrying that failure, never with an exception.
     */
    override fun onError(o: Any?) {
        val error = o as CredentialError
        val errorType = when (error) {
            is CanceledError -> GetCredentialErrorType.CANCELED
            is InterruptedError -> GetCredentialErrorType.INTERRUPTED
            is GetCredentialProviderConfigurationException -> GetCredentialErrorType.PROVIDER_CONFIGURATION_ISSUE
            is GetCredentialUnsupportedException -> GetCredentialErrorType.UNSUPPORTED
            is NoCredentialsError -> GetCredentialErrorType.NO_CREDENTIAL
            else -> GetCredentialErrorType.UNKNOWN
        }
        (secondary as ResultContinuation).resumeWith(Result.success(GetCredentialFailure(errorType, error.message, null)))
    }

    override fun areEqual(first: TypeConstructor?, second: TypeConstructor?): Boolean {
        val matching = primary as HashMap<*, *>
        if (second == null) {
            val message = String.format(
                "Argument for @NotNull parameter '%s' of %s.%s must not be null",
                "b",
                "kotlin/reflect/jvm/internal/impl/resolve/OverridingUtil\$3",
                "equals"
            )
            throw IllegalArgumentException(message)
        }
        // Two members match when OverridingUtil says so, or when the map pairs them in either direction. A
        // null second argument throws before any check.
        if (!(secondary as OverridingUtil).equalityAxioms.areEqual(first, second)) {
            // Example: if the equality axioms reject the pair but the map sends first to second,
            // or second to first, the constructors still count as equal.
            val firstMatch = matching[first] as TypeConstructor?
            val secondMatch = matching[second] as TypeConstructor?
            if ((firstMatch == null || firstMatch != second) && (secondMatch == null || secondMatch != first)) {
                return false
            }
        }
        return true
    }

    /**
     * Any message containing "cancel" reports a logged-out status with the pending result. Every
     * other message goes through onFailure's error mapping.
     */
    override fun onError(errorMessage: String, i: Int) {
        if (!errorMessage.contains("user_cancel") && !errorMessage.contains("cancel")) {
            onFailure(errorMessage)
        } else {
            val r = secondary as MethodResult
            FlutterNaverLoginPlugin.sendStatus(NaverLoginStatus.LOGGED_OUT, null, null, r)
        }
    }

    /**
     * With no keyboard manager in the holder, any call is answered with the last cached map in
     * primary, which may be null.
     */
    override fun onMethodCall(call: MethodCall, result: MethodResult) {
        val keyboardManager = (secondary as ValueHolder).value as ThreeValueHolder?
        if (keyboardManager == null) {
            result.success(primary as Map<*, *>?)
            return
        }
        if (call.method != "getKeyboardState") {
            result.notImplemented()
            return
        }
        try {
            // Only getKeyboardState refreshes the cache. It stores a read-only view of the first
            // responder's pressing records in primary and returns it.
            primary = Collections.unmodifiableMap(((keyboardManager.q as Array<KeyboardResponder>)[0] as KeyEmbedderResponder).pressingRecords)
        } catch (e: IllegalStateException) {
            // On IllegalStateException an error reply is sent and the previous cached map is kept.
            result.error("error", e.message, null)
            return
        }
        result.success(primary as Map<*, *>?)
    }

    override fun isLocalClassName(i: Int): Boolean {
        return collectNames(i).isLocal as Boolean
    }

    /**
     * Only a base credential of the ID-token type string is parsed into a user. A missing user id
     * becomes an empty string, and a missing picture stays null.
     */
    override fun onResult(o: Any?) {
        val response = o as GetCredentialResponse
        val continuation = secondary as ResultContinuation
        val credential = response.credential
        if (credential is BaseCredential && credential.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
            val idToken = (primary as CredentialRequestState).credentialParser.createFrom(credential) as GoogleIdTokenCredential
            val profilePictureUri = idToken.profilePictureUri
            val user = GoogleIdTokenUser(
                idToken.displayName,
                idToken.familyName,
                idToken.givenName,
                idToken.id ?: "",
                idToken.idToken,
                idToken.phoneNumber,
                profilePictureUri?.toString()
            )
            continuation.resumeWith(Result.success(GetCredentialSuccess(user)))
            return
        }
        // Any other credential resolves as an unexpected-type failure, again through a successful
        // Result.
        val message = "Unexpected credential type: $credential"
        continuation.resumeWith(Result.success(GetCredentialFailure(GetCredentialErrorType.UNEXPECTED_CREDENTIAL_TYPE, message, null)))
    }

    /**
     * The success handling runs in a coroutine launched on the plugin's scope, with the pending
     * MethodResult passed in.
     */
    override fun onSuccess() {
        val loginManager = primary as FlutterNaverLoginPlugin
        loginManager.scope.launch(block = LoginSuccessLambda(loginManager, secondary as MethodResult, null, 0))
    }

    /**
     * Turns the stored error code into a status reply. A missing or empty code maps to 1.
     * Otherwise the first value from KindCodes.codes(21) whose code or name equals the stored
     * string is chosen, and 9 is used when none matches.
     */
    override fun onFailure(s: String) {
        val r = secondary as MethodResult
        val errorCodeString = OAuthPreferenceReader.INSTANCE.getString("LAST_ERROR_CODE") ?: ""

        val errorCodeValue: Int
        if (errorCodeString.isNotEmpty()) {
            val values = KindCodes.codes(21)
            var found = 9
            for (value in values) {
                if (errorCodeString == NaverErrorCodes.codeOf(value) || errorCodeString == NaverErrorCodes.nameOf(value)) {
                    found = value
                    break
                }
            }
            errorCodeValue = found
        } else {
            errorCodeValue = 1
        }
        val errorCodeStringName = NaverErrorCodes.codeOf(errorCodeValue)

        val errorDesc = OAuthPreferenceReader.INSTANCE.getString("LAST_ERROR_DESC")
        // A "user_cancel" code, or a description containing "cancel", reports logged out. Anything
        // else replies with status "error" and a message holding the code and the description,
        // which may print as null.
        if (errorCodeStringName != "user_cancel" && (errorDesc == null || !errorDesc.contains("cancel"))) {
            val map: AbstractMap<String, String> = LinkedHashMap(1)
            map.put("status", "error")
            map.put("errorMessage", "errorCode:$errorCodeStringName, errorDesc:$errorDesc")
            r.success(map)
        } else {
            FlutterNaverLoginPlugin.sendStatus(NaverLoginStatus.LOGGED_OUT, null, null, r)
        }
    }

    override fun isLiveStream(): Boolean {
        val duration = getDuration()
        // A duration that is unknown (null) or zero is treated as a live stream.
        return duration == null || duration == 0
    }

    override fun setRate(f: Float) {
        val player = secondary as MediaPlayer
        // Replaces the playback params with the new speed. On MediaPlayer, setting a non-zero
        // speed also starts playback, which is how start begins playing.
        player.playbackParams = player.playbackParams.setSpeed(f)
    }

    /**
     * The player is reset before release, and it cannot be used afterwards.
     */
    override fun release() {
        val player = secondary as MediaPlayer
        player.reset()
        player.release()
    }

    override fun reset() {
        (secondary as MediaPlayer).reset()
    }

    override fun start() {
        // Starting means applying the wrapped player's current rate through setRate.
        setRate((primary as WrappedPlayer).rate)
    }

    override fun stop() {
        (secondary as MediaPlayer).stop()
    }

    override fun getCurrentPosition(): Int? {
        return (secondary as MediaPlayer).currentPosition
    }

    override fun toString(): String {
        when (kind) {
            25 -> {
                // For kind 25, the nine values are printed between brackets, followed by the
                // matrix itself. When primary is null the output is "[ ] null".
                val matrix = primary as Matrix3x3?
                var s = "[ "
                if (matrix != null) {
                    for (i in 0 until 9) {
                        s = s + (primary as Matrix3x3).values[i] + " "
                    }
                }
                return s + "] " + (primary as Matrix3x3?)
            }
            else -> return super.toString()
        }
    }

    /**
     * Fixes and then tints the view's current drawable using its drawable state. Without a
     * drawable nothing happens; without tint info only the fix is applied.
     */
    fun applySupportImageTint() {
        val view = primary as ImageView
        val drawable = view.drawable
        if (drawable != null) {
            DrawableUtils.fixDrawable(drawable)
        }
        if (drawable != null) {
            val tint = secondary as TintInfo?
            if (tint != null) {
                DrawableTinter.tintDrawable(drawable, tint, view.drawableState)
            }
        }
    }

    /**
     * Builds the parameters from the key size set by setKeySize and the variant in secondary. The
     * key size is checked first, so with neither set the "Key size is not set" error is raised.
     */
    fun build(): AesSivParameters? {
        val keySize = primary as Int?
        if (keySize != null) {
            if (secondary as AesSivVariant? != null) {
                return AesSivParameters(keySize, secondary as AesSivVariant)
            }
            ErrorHelpers.throwSecurityError("Variant is not set")
            return null
        }
        ErrorHelpers.throwSecurityError("Key size is not set")
        return null
    }

    /**
     * Resolves a Java classifier type to a simple Kotlin type, or returns null when the classifier
     * cannot be found. When rh, a lower bound, is given, its annotations are reused instead of
     * loading lazy ones.
     */
    fun resolveJavaType(k: JavaClassifierType, t: JavaTypeAttributes, rh: SimpleType?): SimpleType? {
        val howThisTypeIsUsed = t.howThisTypeIsUsed
        val flexibility = t.flexibility
        val isForAnnotationParameter = t.isForAnnotationParameter
        val typeResolver = primary as LazyJavaResolverContext
        val c = typeResolver.components
        val annotations: Annotations = rh?.getAnnotations() ?: LazyJavaAnnotations(typeResolver, k)
        val classifier = k.classifier
        val reflectType = k.reflectType
        if (classifier == null) {
            ErrorHelpers.describe(reflectType, "Type not found: ")
            return null
        }
        val outVariance = Variance.OUT_VARIANCE
        val supertype = TypeUsage.SUPERTYPE
        val lowerBound = JavaTypeFlexibility.FLEXIBLE_LOWER_BOUND
        val constructor: TypeConstructor?
        if (classifier is JavaClass) {
            val fqName = classifier.fqName
            var classDescriptor: SimpleClassDescriptor?
            if (isForAnnotationParameter && fqName == JavaTypeResolverUtils.JAVA_LANG_CLASS) {
                val reflectionTypes = c.reflectionTypes as ReflectionTypes
                val property = ReflectionTypes.properties[0]
                val name = SimpleName.identifier(Capitalization.capitalize(property.name))
                val found = (reflectionTypes.kotlinReflectScope.value as ClassifierScope).getContributedClassifier(name, 8)
                classDescriptor = found as? SimpleClassDescriptor
                if (classDescriptor == null) {
                    classDescriptor = reflectionTypes.classFinder.findOrCreate(QualifiedClassName(StandardNames.KOTLIN_REFLECT, name), listOf(1))
                }
            } else {
                classDescriptor = JavaToKotlinClassMapper.mapJavaToKotlin(JavaToKotlinClassMapper.javaToKotlin, fqName, (c.module as ModuleDescriptor).builtIns)
                if (classDescriptor != null) {
                    if (JavaToKotlinClassMapper.isReadOnly(classDescriptor)) {
                        // Outside lower-bound and supertype positions, a mapped read-only collection
                        // switches to its mutable form only for a bounded super-wildcard last
                        // argument, and only when the mutable form's last parameter is not OUT.
                        // In lower-bound or supertype positions it always switches.
                        if (flexibility != lowerBound && howThisTypeIsUsed != supertype) {
                            val lastArgument = k.getTypeArguments().lastOrNull() as JavaType?
                            val wildcard = lastArgument as? JavaWildcardType
                            if (wildcard != null && wildcard.getBound() != null && !wildcard.isExtends()) {
                                val readOnlyConstructor = JavaToKotlinClassMapper.convertReadOnlyToMutable(classDescriptor, JavaToKotlinClassMapper.readOnlyToMutable, "read-only").getTypeConstructor()
                                val readOnlyParameters = readOnlyConstructor.parameters
                                val lastParameter = readOnlyParameters.lastOrNull() as TypeParameterDescriptorImpl?
                                if (lastParameter != null) {
                                    val variance = lastParameter.getVariance()
                                    if (variance != null && variance != outVariance) {
                                        classDescriptor = JavaToKotlinClassMapper.convertReadOnlyToMutable(classDescriptor, JavaToKotlinClassMapper.readOnlyToMutable, "read-only")
                                    }
                                }
                            }
                        } else {
                            classDescriptor = JavaToKotlinClassMapper.convertReadOnlyToMutable(classDescriptor, JavaToKotlinClassMapper.readOnlyToMutable, "read-only")
                        }
                    }
                }
            }
            // Classes with no built-in mapping are resolved through the module class resolver; a
            // miss there reports "Type not found" and returns null.
            if (classDescriptor == null) {
                val resolver = (c.classResolver as MethodCallForwarder).target as ModuleClassResolver
                classDescriptor = resolver.resolveClass(classifier)
            }
            constructor = classDescriptor?.getTypeConstructor()
            if (constructor == null) {
                ErrorHelpers.describe(reflectType, "Type not found: ")
                return null
            }
        } else {
            if (classifier !is JavaTypeParameter) {
                UnsupportedErrors.report(classifier, "Unknown classifier kind: ")
                return null
            }
            // A type parameter classifier resolves through the resolver in secondary; a null
            // result gives a null type.
            val typeParameter = (secondary as TypeParameterResolver).resolveTypeParameter(classifier)
            constructor = typeParameter?.getTypeConstructor()
        }
        if (constructor == null) {
            return null
        }

        // The result is nullable except in lower bounds, annotation parameters and supertype
        // positions.
        val isNullable = !(flexibility == lowerBound || isForAnnotationParameter || howThisTypeIsUsed == supertype)
        // When an upper bound is being resolved over a lower bound with the same constructor, the
        // lower bound is reused, just made nullable, instead of building the arguments again.
        if (rh?.constructor == constructor && !k.isRaw() && isNullable) {
            return rh!!.makeNullableAsSpecified(true)
        }

        // Raw or argument-less usages take their arguments from the type parameters.
        var fromParameters = true
        val isRaw = k.isRaw()
        if (!isRaw) {
            if (k.getTypeArguments().isEmpty()) {
                val typeParameters = constructor.parameters
                if (typeParameters.isEmpty()) {
                    fromParameters = false
                }
            } else {
                fromParameters = false
            }
        }
        val parameters = constructor.parameters as List<TypeParameterDescriptorImpl>
        val arguments: List<*>
        if (fromParameters) {
            val projections = ArrayList<Any?>(IterableOps.sizeOrDefault(parameters))
            for (parameter in parameters) {
                val erasedUpperBound = ErasedUpperBound(c.erasureCache as ErasedUpperBoundCache, ErasedUpperBoundKey(0, parameter, t, constructor))
                // Each parameter is projected against its erased upper bound. Non-raw uses are
                // made inflexible first; raw uses keep the caller's attributes.
                projections.add(RawSubstitution.computeProjection(parameter, if (isRaw) t else t.withFlexibility(JavaTypeFlexibility.INFLEXIBLE), erasedUpperBound))
            }
            arguments = projections.toList()
        } else if (parameters.size == k.getTypeArguments().size) {
            val indexedArguments = k.getTypeArguments().withIndex()
            val projections = ArrayList<TypeProjectionImpl>(IterableOps.sizeOrDefault(indexedArguments))
            for (indexedValue in indexedArguments) {
                val index = indexedValue.index
                val argument = indexedValue.value as JavaType
                val parameter = parameters[index]
                val common = TypeUsage.COMMON
                val argumentAttr = JavaTypeResolverUtils.toAttributes(common, false, null, 3)
                var variance = Variance.INVARIANT
                val projection: TypeProjectionImpl
                // A bounded wildcard is used when its direction matches the parameter's variance
                // or the parameter is invariant. The direction is written only when it differs
                // from the declared variance, so List<? extends Number> on an out parameter
                // becomes an invariant projection of Number. Other wildcards use the
                // parameter-based projections.
                if (argument is JavaWildcardType) {
                    val bound = argument.getBound()
                    val boundVariance = if (argument.isExtends()) outVariance else Variance.IN_VARIANCE
                    if (bound != null && (parameter.getVariance() == variance || boundVariance == parameter.getVariance())) {
                        val boundType = transformJavaType(bound, JavaTypeResolverUtils.toAttributes(common, false, null, 3))
                        if (parameter.getVariance() != boundVariance) {
                            variance = boundVariance
                        }
                        projection = TypeProjectionImpl(boundType, variance)
                    } else if (argumentAttr.howThisTypeIsUsed == supertype) {
                        projection = TypeProjectionImpl(StarProjectionTypes.starProjectionType(parameter))
                    } else {
                        projection = TypeProjectionImpl(parameter)
                    }
                } else {
                    projection = TypeProjectionImpl(transformJavaType(argument, argumentAttr), variance)
                }
                projections.add(projection)
            }
            arguments = projections.toList()
        } else {
            // When the argument count differs from the parameter count, each parameter gets an
            // error type named after it.
            val projections = ArrayList<TypeProjectionImpl>(IterableOps.sizeOrDefault(parameters))
            for (parameter in parameters) {
                val errorType = ErrorUtils.createErrorType(parameter.getName().asString())
                projections.add(TypeProjectionImpl(errorType))
            }
            arguments = projections.toList()
        }
        return KotlinTypes.simpleType(annotations, constructor, arguments, isNullable)
    }

    /**
     * Performs a GET on the stored URL and always returns a result. An error stream or any status
     * other than 200 produces a failure carrying the status code and error body. Every exception,
     * including parse failures, is wrapped into the result, and the connection is disconnected in
     * every case.
     */
    @Throws(IOException::class)
    fun fetchFromNetwork(): LottieResult {
        val url = primary as String
        LottieLogger.debug()
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "GET"
        try {
            connection.connect()
            if (connection.errorStream != null || connection.responseCode != HttpURLConnection.HTTP_OK) {
                val error = readErrorStream(connection)
                return LottieResult(IllegalArgumentException("Unable to fetch " + url + ". Failed with "
                        + connection.responseCode + "\n" + error))
            }
            val result = getResultFromConnection(connection)
            LottieLogger.debug()
            return result
        } catch (e: Exception) {
            return LottieResult(e)
        } finally {
            connection.disconnect()
        }
    }

    /**
     * Registers enhancement info under a JVM-style key built as className.name(params)return.
     * Parameter types are escaped and concatenated without separators, and a return type longer
     * than one character is wrapped as L…;. Example: class "java/lang/String", name "length", no
     * parameters and return "I" give "java/lang/String.length()I".
     */
    fun registerMethod(name: String, block: MethodSignatureBlock) {
        val signatures = (secondary as SignatureEnhancementBuilder).signatures
        val builder = MethodSignatureBuilder(this, name)
        block.describe(builder)
        val className = primary as String
        val parameters = builder.parameters
        val parameterTypes = ArrayList<String>(IterableOps.sizeOrDefault(parameters))
        for (parameter in parameters) {
            parameterTypes.add(parameter.type as String)
        }
        val returnType = builder.returnType.type as String
        val signature = className + "." + StringBuilder().append(name).append('(')
            .append(parameterTypes.joinToString("", transform = ClassNameEscaper.escape))
            .append(')').append(if (returnType.length > 1) "L$returnType;" else returnType).toString()
        val returnQualifiers = builder.returnType.qualifiers as JavaTypeQualifiers
        val parameterQualifiers = ArrayList<JavaTypeQualifiers>(IterableOps.sizeOrDefault(parameters))
        for (parameter in parameters) {
            parameterQualifiers.add(parameter.qualifiers as JavaTypeQualifiers)
        }
        // The key maps to the return qualifiers and the parameter qualifiers, in parameter order.
        signatures.put(signature, PredefinedFunctionEnhancementInfo(returnQualifiers, parameterQualifiers))
    }

    companion object {
        @JvmField
        var cachedService: QueryInfoGenerator? = null

        @JvmField
        var lastCreated: TypedDelegateHolder? = null

        @JvmField
        val emptyEvent = DispatchingEventListener()

        /**
         * Registered by each instance built through the single-kind constructor's default branch.
         */
        @JvmField
        val defaultEvent = DefaultEventListener()

        /**
         * Flattens the token into a channel-friendly map. Dates become epoch milliseconds and
         * permission sets become ArrayLists. authenticationToken is added only when the shared
         * holder currently has one.
         */
        @JvmStatic
        fun serialize(o: AccessToken): HashMap<String, Any?> {
            val serialized = HashMap<String, Any?>()
            serialized["token"] = o.token
            serialized["userId"] = o.userId
            serialized["expires"] = o.expires.time
            serialized["applicationId"] = o.applicationId
            serialized["lastRefresh"] = o.lastRefresh.time
            serialized["isExpired"] = o.isExpired()
            serialized["grantedPermissions"] = ArrayList(o.permissions)
            serialized["declinedPermissions"] = ArrayList(o.declinedPermissions)
            serialized["dataAccessExpirationTime"] = o.dataAccessExpirationTime.time
            val authenticationToken = ThreeValueHolder.Shared.instance().s as AuthenticationToken?
            if (authenticationToken != null) {
                serialized["authenticationToken"] = authenticationToken.token
            }
            return serialized
        }

        @JvmStatic
        fun readErrorStream(connection: HttpURLConnection): String {
            // Reading responseCode makes the connection read the response first, so errorStream
            // reflects this response.
            connection.responseCode
            val reader = BufferedReader(InputStreamReader(connection.errorStream))
            val builder = StringBuilder()
            try {
                while (true) {
                    val line = reader.readLine() ?: break
                    builder.append(line)
                    // Every line, including the last, ends with '\n'; an empty error body gives an
                    // empty string.
                    builder.append('\n')
                }
            } finally {
                try {
                    reader.close()
                } catch (e: Exception) {
                    // Closing failures are ignored.
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun getInstance(context: Context): QueryInfoGenerator? {
            // The class lock makes concurrent first calls create the generator only once. Later
            // calls return the cached generator whatever context they pass, and a null creation
            // result is retried on the next call.
            synchronized(TypedDelegateHolder::class.java) {
                if (cachedService == null) {
                    val b = AdsClientRegistry.instance.remoteServiceCreator
                    val adapterCreator = AdapterCreator()
                    cachedService = QueryInfoGeneratorCreator(b, context, adapterCreator).newGenerator(context, false) as QueryInfoGenerator
                }
                return cachedService
            }
        }

        @JvmStatic
        fun deleteDatabaseFile(str: String) {
            // In-memory names, matched without regard to case, and names that are blank after
            // trimming characters up to space are skipped. A failed delete is only logged.
            if (!str.equals(":memory:", ignoreCase = true) && str.trim { it <= ' ' }.isNotEmpty()) {
                Log.w("SupportSQLite", "deleting the database file: $str")
                try {
                    SQLiteDatabase.deleteDatabase(File(str))
                } catch (th: Exception) {
                    Log.w("SupportSQLite", "delete failed: ", th)
                }
            }
        }
    }
}
