/*
 * Robolectric-run tests, each building TypedDelegateHolder (aliased TDH) through a different
 * constructor and checking the behaviour that instance exposes: media playback control, work
 * dependency queries and schema migrations, HTTP fetching with file caching, Java-to-Kotlin type
 * mapping, qualified name tables, motion event queues and listener lists, image attributes and
 * tint, and intent, flow, preference and query-info helpers. The tests share only the application
 * context. Several reach the wrapped objects through the holder's primary and secondary fields,
 * while HTTP is served either by an in-memory connection fake or by a loopback server.
 */
package unnamed

import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.net.Uri
import android.view.MotionEvent
import android.widget.ImageView
import androidx.work.impl.WorkDatabase_Impl
import unnamed.TypedDelegateHolder as TDH
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.ByteArrayOutputStream
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.HttpURLConnection
import java.net.URL
import java.util.TreeMap
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class TypedDelegateHolderKindsTest {
    /**
     * Supplies the cache directory, shared preferences and started-activity records that the
     * assertions inspect.
     */
    private val ctx = RuntimeEnvironment.getApplication()

    /**
     * Connection fake that never opens a socket; the body always comes from getInputStream, and a
     * non-null err adds an error stream.
     */
    class Conn(private val type: String?, private val body: ByteArray, private val err: String? = null) :
        HttpURLConnection(URL("http://fetch.test/anim")) {
        override fun getContentType() = type
        override fun getInputStream() = body.inputStream()
        override fun getErrorStream() = err?.byteInputStream()
        // Only the presence of err decides the code, so any error text gives 404.
        override fun getResponseCode() = if (err == null) 200 else 404
        override fun connect() {}; override fun disconnect() {}; override fun usingProxy() = false
    }

    @Test
    fun mediaPlayerKind18() {
        val url = "http://media.test/a.mp3"
        // The shadow player reports media with a 5000 duration for this URL, so prepare succeeds
        // without real media.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(5000, 0))
        val q = WrappedPlayer(ctx, AudioContextAndroid(1, 2, false))
        val p = TDH(q)
        // secondary holds the MediaPlayer the wrapper drives.
        val mp = p.secondary as MediaPlayer
        // Prepared and seek-complete callbacks are posted to the main looper, so it must be idled
        // before the wrapper's flags are checked.
        val idle = { shadowOf(android.os.Looper.getMainLooper()).idle() }
        p.setSource(UrlSource(url)); p.prepare(); idle()
        assertTrue(q.prepared); assertEquals(5000, p.getDuration()); assertFalse(p.isLiveStream())
        p.seekTo(1200); idle(); assertTrue(q.seekCompleted); assertEquals(1200, p.getCurrentPosition())
        p.setLooping(true); assertTrue(mp.isLooping)
        // The second volume argument reaches the right channel, hence 0.5.
        p.setVolume(0.25f, 0.5f); assertEquals(0.5f, shadowOf(mp).rightVolume, 0f)
        // Each action runs in turn before the shadow state is read, so the list records the state
        // after pause, stop, reset and release.
        val st = listOf({ p.pause() }, { p.stop() }, { p.reset() }, { p.release() }).map { it(); shadowOf(mp).state.name }
        assertEquals(listOf("PAUSED", "STOPPED", "IDLE", "END"), st)
        var speed = 0f
        // Replaces the player with a subclass that captures the speed from setPlaybackParams.
        p.secondary = object : MediaPlayer() {
            override fun getPlaybackParams() = PlaybackParams()
            override fun setPlaybackParams(params: PlaybackParams) { speed = params.speed }
        }
        // start applies the wrapper's rate as playback speed, so 1.5 appears in the captured
        // value.
        q.rate = 1.5f; p.start(); assertEquals(1.5f, speed, 0f)
    }

    @Test
    fun dependentWorkIdsAndMigrations() {
        val db = SQLiteDatabase.create(null)
        val work = WorkDatabase_Impl(db)
        for (r in listOf("b" to "a", "c" to "a", "d" to "b")) db.execSQL("INSERT INTO dependency VALUES (?, ?)", arrayOf(r.first, r.second))
        // Rows are (dependent, prerequisite): b and c depend on a, while d depends only on b, so
        // only direct dependents are returned.
        assertEquals(listOf("b", "c"), TDH(work).getDependentWorkIds("a").map { it!! }.sorted())
        // A null id yields an empty list.
        assertEquals(emptyList<String>(), TDH(work).getDependentWorkIds(null))

        val ran = ArrayList<String>()
        // Each step logs "from-to", and only the step ending at 4 creates the full table set.
        fun step(a: Int, b: Int) = object : SchemaMigration(a, b) {
            override fun migrate(db: FrameworkSQLiteDatabase) { ran.add("$a-$b"); if (b == 4) WorkDatabaseOpenHelper.createAllTables(db) }
        }
        val steps = HashMap<Int, TreeMap<Int, SchemaMigration>>()
        // Steps are keyed by start version, then by end version; from 1 both 2 and 3 are
        // available, and only 3 leads on to 4.
        for ((a, b) in listOf(1 to 2, 1 to 3, 3 to 4)) steps.getOrPut(a) { TreeMap() }[b] = step(a, b)
        val mdb = SQLiteDatabase.create(null)
        mdb.execSQL("CREATE TABLE t (x)")
        mdb.execSQL("CREATE TRIGGER room_fts_content_sync_t AFTER INSERT ON t BEGIN SELECT 1; END")
        mdb.execSQL("CREATE TRIGGER keep_t AFTER INSERT ON t BEGIN SELECT 1; END")
        val holder = TDH(DatabaseConfiguration(ValueHolder(steps), true, false), 8, WorkDatabaseOpenHelper(WorkDatabase_Impl(mdb)))
        // The log shows 1-3 then 3-4, so the dead-end 1→2 step is never run.
        holder.runMigrations(FrameworkSQLiteDatabase(mdb), 1, 4)
        assertEquals(listOf("1-3", "3-4"), ran)
        val one = { sql: String -> DatabaseUtils.stringForQuery(mdb, sql, null) }
        // Of the two triggers, only the one without the room_fts_content_sync_ prefix remains
        // after migrating.
        assertEquals("keep_t", one("SELECT group_concat(name) FROM sqlite_master WHERE type='trigger'"))
        // Migration also writes the identity hash into row 42 of room_master_table.
        assertEquals("c103703e120ae8cc73c9248622f3cd1e", one("SELECT identity_hash FROM room_master_table WHERE id=42"))
        // No step starts at 2, so with the first configuration flag true a missing path throws.
        assertThrows(IllegalStateException::class.java) { holder.runMigrations(FrameworkSQLiteDatabase(mdb), 2, 4) }
        // With no path and no migration required, the tables are dropped and made anew.
        TDH(DatabaseConfiguration(ValueHolder(steps), false, false), 8, WorkDatabaseOpenHelper(WorkDatabase_Impl(mdb))).runMigrations(FrameworkSQLiteDatabase(mdb), 2, 4)
        // All seven named tables exist after the recreate.
        assertEquals("7", one("SELECT count(*) FROM sqlite_master WHERE name IN ('Dependency','WorkSpec','WorkTag','SystemIdInfo','WorkName','WorkProgress','Preference')"))

        val f = File(ctx.cacheDir, "gone.db").apply { writeText("x") }
        // The file at the given path is deleted.
        TDH.deleteDatabaseFile(f.path)
        assertFalse(f.exists())
    }

    @Test
    fun resultFromConnectionJsonZipAndErrorStream() {
        val url = "http://fetch.test/anim"
        // A JSON response is parsed into a JSONObject and cached to a file.
        val json = TDH(ctx, url).getResultFromConnection(Conn("application/json", "{\"v\":7}".toByteArray()))
        assertEquals(7, (json.value as JSONObject).getInt("v"))
        val cached = { ext: String -> File(ctx.cacheDir, "lottie_cache_httpfetchtestanim$ext").exists() }
        assertTrue(cached(".json")); assertFalse(cached(".temp.json"))
        // The archive has a single a.json entry; its JSON becomes the result and the download is
        // cached with a .zip suffix.
        val zip = ByteArrayOutputStream().also { ZipOutputStream(it).use { z -> z.putNextEntry(ZipEntry("a.json")); z.write("{\"v\":9}".toByteArray()) } }
        val zipped = TDH(ctx, url).getResultFromConnection(Conn("application/zip", zip.toByteArray()))
        assertEquals(9, (zipped.value as JSONObject).getInt("v"))
        assertTrue(cached(".zip"))
        // Each line read is followed by a newline, so "no\nsuch" comes back with a trailing
        // newline.
        assertEquals("no\nsuch\n", TDH.readErrorStream(Conn(null, ByteArray(0), "no\nsuch")))
    }

    @Test
    fun fetchFromNetworkOnLoopback() {
        // Port 0 lets the system pick a free loopback port; /ok answers 200 with JSON and every
        // other path answers 404 "gone".
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            val (code, body) = if (ex.requestURI.path == "/ok") 200 to "{\"v\":3}" else 404 to "gone"
            ex.sendResponseHeaders(code, body.length.toLong()); ex.responseBody.use { it.write(body.toByteArray()) }
        }
        server.start()
        try {
            val base = "http://127.0.0.1:" + server.address.port
            assertEquals(3, (TDH(ctx, "$base/ok").fetchFromNetwork().value as JSONObject).getInt("v"))
            // A failed fetch has no value, and its exception message carries the status and the
            // error body.
            val failed = TDH(ctx, "$base/missing").fetchFromNetwork()
            assertNull(failed.value)
            assertTrue(failed.exception!!.message!!.contains("Failed with 404\ngone"))
        } finally {
            // Stopped in finally so a failed assertion does not leave the server bound.
            server.stop(0)
        }
    }

    @Test
    fun javaTypesResolve() {
        val comps = LazyJavaResolverContext.Components(ErasedUpperBoundCache(), MethodCallForwarder(0, ModuleClassResolver(emptyMap())), ModuleDescriptor(ModuleDescriptor.Types()), null)
        val t = JavaTypeParameter("T")
        // The resolver knows only T, mapped to an invariant descriptor with index 0.
        val p = TDH(LazyJavaResolverContext(comps), TypeParameterResolver(mapOf(t to TypeParameterDescriptorImpl("T", 0, Variance.INVARIANT, emptyList()))))
        val attr = JavaTypeAttributes(TypeUsage.COMMON, JavaTypeFlexibility.INFLEXIBLE, false)
        val int = JavaPrimitiveType(Integer.TYPE)
        // Primitives map to not-null Kotlin types: int to Int and void to Unit.
        assertEquals("kotlin.Int", p.transformJavaType(int, attr).toString())
        assertEquals("kotlin.Unit", p.transformJavaType(JavaPrimitiveType(Void.TYPE), attr).toString())
        // Arrays and class types from Java become flexible ranges (X..X?) under COMMON usage.
        assertEquals("(kotlin.IntArray..kotlin.IntArray?)", p.transformJavaType(JavaArrayType(int), attr).toString())
        val k = JavaClassifierType(JavaClass("java.lang.String"), "java.lang.String", emptyList(), false)
        assertEquals("(kotlin.String..kotlin.String?)", p.transformJavaType(k, attr).toString())
        // Under SUPERTYPE usage the same String type resolves to plain String, not a flexible
        // range.
        assertEquals("kotlin.String", p.resolveJavaType(k, JavaTypeAttributes(TypeUsage.SUPERTYPE, JavaTypeFlexibility.INFLEXIBLE, false), null).toString())
        // java.util.List maps to a range from MutableList to a nullable read-only List, and its T
        // argument becomes flexible in turn.
        assertEquals("(kotlin.collections.MutableList<(T..T?)>..kotlin.collections.List<(T..T?)>?)", p.transformJavaType(JavaClassifierType(JavaClass("java.util.List"), "java.util.List<T>", listOf(JavaClassifierType(t, "T", emptyList(), false)), false), attr).toString())
        // An unresolvable class becomes an error type naming the Java class.
        assertEquals("[Error type: Unresolved java class x.Missing]", p.transformJavaType(JavaClassifierType(JavaClass("x.Missing"), "x.Missing", emptyList(), false), attr).toString())
        // One set of built-in classes: ModuleDescriptor's, JavaToKotlinClassMapper's and BuiltInsAccess' meet.
        val checker = ProcessorHolder(0, TypeCheckerContext { a, b -> a == b })
        // Int maps to the JVM descriptor I, and String's lower bound maps to the java.lang.String
        // object descriptor.
        assertEquals("I", AndroidHelpers.mapToJvmType(p.transformJavaType(int, attr)!!).descriptor())
        assertEquals("Ljava/lang/String;", AndroidHelpers.mapToJvmType((p.transformJavaType(k, attr) as FlexibleType).lowerBound).descriptor())
        // The checker compares only by equality, yet the mapped Int still counts as a subtype of
        // the mapped java.lang.Integer.
        assertTrue(checker.isSubtype(p.transformJavaType(int, attr), p.transformJavaType(JavaClassifierType(JavaClass("java.lang.Integer"), "java.lang.Integer", emptyList(), false), attr)))
        // A null Java type still transforms to a type that fits the built-ins' nullable Any.
        assertTrue(checker.isSubtype(p.transformJavaType(null, attr), BuiltInsAccess.getBuiltIns(null).nullableAnyType))
    }

    @Test
    fun nameTables() {
        // Each entry is (parent index, string index, kind): 0 = a, 1 = b in a, 2 = C in b, 3 = D
        // in C, 4 = local L in D, and 5 = C with no parent.
        val strings = StringTable(listOf("a", "b", "C", "D", "L"))
        val e = QualifiedName.Kind.PACKAGE; val c = QualifiedName.Kind.CLASS
        val p = TDH(strings, QualifiedNameTable(listOf(QualifiedName(-1, 0, e), QualifiedName(0, 1, e), QualifiedName(1, 2, c), QualifiedName(2, 3, c), QualifiedName(3, 4, QualifiedName.Kind.LOCAL), QualifiedName(-1, 2, c))))
        // Package parts join with '/' and class parts with '.', so index 3 walks up to "a/b/C.D";
        // index 5 has parent -1 and stays "C".
        assertEquals("a/b/C.D", p.getQualifiedClassName(3)); assertEquals("C", p.getQualifiedClassName(5)); assertEquals("a/b/C.D.L", p.getQualifiedClassName(4))
        assertFalse(p.isLocalClassName(3)); assertTrue(p.isLocalClassName(4)); assertEquals("D", p.getString(3))
    }

    @Test
    fun eventsListenersAndMatrixText() {
        // primary holds events by id and secondary a queue of ids.
        val p = TDH(19)
        @Suppress("UNCHECKED_CAST") val events = p.primary as android.util.LongSparseArray<MotionEvent>
        val queue = p.secondary as java.util.PriorityQueue<Long>
        for (id in longArrayOf(3, 5, 7)) { events.put(id, MotionEvent.obtain(0, id, 0, 0f, 0f, 0)); queue.add(id) }
        // Polling id 5 returns its event and also drops the older id 3 from both structures,
        // leaving only 7 queued.
        assertEquals(5L, p.pollEvent(MotionEventId(5))!!.eventTime)
        assertNull(events.get(3)); assertNull(p.pollEvent(MotionEventId(5))); assertEquals(listOf(7L), queue.toList())

        // Two listeners are added, yet the primary list holds three entries.
        val l = TDH(0)
        val ms = DispatchingEventListener().also { l.addEventListener(it) }
        l.addEventListener(object : WrappingListener { override val innerListener = "inner" })
        // The dispatch list stores the wrapper's inner listener rather than the wrapper itself.
        assertEquals(3, (l.primary as ListenerList).listeners.size)
        assertEquals(listOf<Any?>(ms, "inner"), (l.secondary as DispatchListeners).listeners)

        // The text lists all nine values, each followed by a space, inside brackets.
        val m = Matrix3x3(); for (i in 0 until 9) m.values[i] = i.toFloat()
        assertTrue(TDH(m, 25, null).toString().startsWith("[ 0.0 1.0 2.0 3.0 4.0 5.0 6.0 7.0 8.0 ] "))
        // With no values the brackets are empty and the trailing part prints null.
        assertEquals("[ ] null", TDH(MatrixOwner()).toString())
    }

    @Test
    fun imageAttributesAndTint() {
        val view = ImageView(ctx)
        val style = android.R.attr.actionOverflowButtonStyle
        // With no attribute set, the overflow button style supplies a drawable.
        TDH(view).loadFromAttributes(null, style)
        assertNotNull(view.drawable)
        val own = ColorDrawable()
        view.setImageDrawable(own)
        // A drawable already on the view is kept rather than replaced.
        TDH(view).loadFromAttributes(null, style)
        assertSame(own, view.drawable)

        var got: ColorStateList? = null
        // This drawable captures the tint list it is given.
        view.setImageDrawable(object : ColorDrawable() { override fun setTintList(t: ColorStateList?) { got = t } })
        val tint = TintInfo().apply { tintList = ColorStateList.valueOf(Color.BLUE); hasTintList = true }
        // With hasTintList set, the blue tint list is handed to the drawable.
        TDH(view, 4, tint).applySupportImageTint()
        assertEquals(Color.BLUE, got!!.defaultColor)
    }

    @Test
    fun launchCollectPrefsQuery() {
        val uri = Uri.parse("https://example.test/p")
        // The launched intent carries the URL as its data.
        TDH(Intent(Intent.ACTION_VIEW), 0, null).launchUrl(ctx, uri)
        assertEquals(uri, shadowOf(ctx).nextStartedActivity.data)

        val key = PreferenceKey("k")
        // The upstream emits two maps keyed by the same key; collection through the holder yields
        // only the values, 1 then 2.
        val up = object : AbstractValueStream { override suspend fun collectSafely(v: FlowCollector<Any?>) { v.emit(mapOf(key to 1)); v.emit(mapOf(key to 2)) } }
        val out = ArrayList<Any?>()
        runBlocking { TDH(up, 28, key).collectSafely(FlowCollector { out.add(it) }) }
        assertEquals(listOf<Any?>(1, 2), out)

        (TDH(ctx, "ks", "prefs").primary as SharedPreferences.Editor).putString("x", "y").commit()
        // The holder's primary is an editor for the "prefs" file, so the committed value is
        // readable here.
        assertEquals("y", ctx.getSharedPreferences("prefs", 0).getString("x", null))

        var err: String? = null
        // With a null third argument, generation fails with "Internal Error.".
        TDH(ctx, 0, null).generateQueryInfo(object : QueryInfoGenerationCallback() {
            override fun onFailure(error: String) { err = error }
        })
        assertEquals("Internal Error.", err)
    }
}
