/*
 * Robolectric tests for ProcessorHolder, each building it around a different delegate, such as an
 * extractor input, JSON adapter, future, lock, byte buffer, presenter, class loader, migration
 * plan, ad view or messenger, and checking the method that uses it. BytesInput serves an in-memory
 * byte array to the ID3 peek, and body() builds response bodies whose stream close sets the shared
 * closed flag. Param, the built-in types ANY, ANY_N and NOTHING, and the hand-made STRING build
 * small generic hierarchies for the subtype and projection checks. closed is static state, so each
 * test resets it before the read it observes.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.RemoteException;
import android.util.Log;
import android.widget.ImageView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.locks.ReentrantLock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ProcessorHolderTest {

    /**
     * In-memory ExtractorInput; getLength returns the length it was given, which may be smaller
     * than the array, so a test can fake a truncated stream while the bytes stay readable.
     */
    static final class BytesInput implements ExtractorInput {
        final byte[] bytes;
        final long length;
        int peek;

        BytesInput(byte[] bytes, long length) {
            this.bytes = bytes;
            this.length = length;
        }

        public void peekFully(byte[] target, int offset, int count) throws EOFException {
            // The bound is the array size, not the reported length, so a short reported length
            // alone never causes EOFException here.
            if (peek + count > bytes.length) {
                throw new EOFException();
            }
            System.arraycopy(bytes, peek, target, offset, count);
            peek += count;
        }

        public void advancePeekPosition(int count) {
            // Moves the peek position without any bounds check.
            peek += count;
        }

        public void resetPeekPosition() {
            peek = 0;
        }

        public long getPeekPosition() {
            return peek;
        }

        public long getLength() {
            return length;
        }
    }

    /**
     * Builds 33 bytes: a 10-byte header at 0..9 whose last byte holds the frame length 13, the
     * frame at 10..22, and 10 trailing bytes from 23; the frame's size field of 3 covers its last
     * three bytes, which end in the text Hi.
     */
    private static byte[] id3WithTitleThenMpeg() {
        byte[] frame = {'T', 'I', 'T', '2', 0, 0, 0, 3, 0, 0, 3, 'H', 'i'};
        byte[] header = {'I', 'D', '3', 4, 0, 0, 0, 0, 0, (byte) frame.length};
        byte[] mpeg = {(byte) 0xFF, (byte) 0xFB, (byte) 0x90, 0x64, 0, 0, 0, 0, 0, 0};
        byte[] all = new byte[header.length + frame.length + mpeg.length];
        // Offsets 10 and 23 are the header length and header plus frame length, so the three parts
        // sit back to back.
        System.arraycopy(header, 0, all, 0, 10);
        System.arraycopy(frame, 0, all, 10, frame.length);
        System.arraycopy(mpeg, 0, all, 23, mpeg.length);
        return all;
    }

    @Test
    public void peekId3MetadataDecodesTagAndStopsAtAudio() throws Exception {
        byte[] data = id3WithTitleThenMpeg();
        BytesInput input = new BytesInput(data, data.length);
        // One TIT2 entry holding Hi is expected, with the peek left at 23, just past the tag and
        // before the trailing bytes.
        Metadata metadata = new ProcessorHolder(17).peekId3Metadata(input, null, 100);
        assertEquals(1, metadata.entries.size());
        assertEquals("TIT2", metadata.entries.get(0).id);
        assertEquals(Arrays.asList("Hi"), metadata.entries.get(0).values);
        assertEquals(23, input.getPeekPosition());

        // A tag claiming more bytes than the input holds is skipped and the peek rewound.
        BytesInput shortInput = new BytesInput(data, 15);
        // The tag needs 23 bytes but getLength reports 15, so the result is null and the peek
        // returns to 0.
        assertNull(new ProcessorHolder(17).peekId3Metadata(shortInput, null, 100));
        assertEquals(0, shortInput.getPeekPosition());
    }

    /**
     * Null params mean no media type; otherwise application/json with the given name and value
     * pairs; closing the stream sets closed[0], so a test can check that readJson closes the body.
     */
    private static ResponseBody body(byte[] bytes, String... params) {
        return new ResponseBody(params == null ? null : new MediaType("application/json", params),
                new ByteSource(new ByteArrayInputStream(bytes) {
                    @Override
                    public void close() {
                        closed[0] = true;
                    }
                }));
    }

    /**
     * One static flag shared by every body() stream; tests reset it before each read they check.
     */
    static final boolean[] closed = new boolean[1];

    @Test
    public void readJsonUsesCharsetAndConsumesWholeDocument() {
        // Reads through Gson's adapter for String.
        ProcessorHolder holder = new ProcessorHolder(0, new JsonAdapter(new Gson().getAdapter(String.class)));
        closed[0] = false;
        // The q parameter comes before charset, so the charset is found by name rather than
        // position; é is one ISO-8859-1 byte, which decodes to é only when that charset is
        // honoured.
        Object value = holder.readJson(body("\"caf\u00e9\"".getBytes(StandardCharsets.ISO_8859_1), "q", "1", "charset", "ISO-8859-1"));
        assertEquals("caf\u00e9", value);
        // The body is closed after a successful read.
        assertTrue(closed[0]);

        closed[0] = false;
        try {
            holder.readJson(body("\"a\" \"b\"".getBytes(StandardCharsets.UTF_8), "charset", "utf-8"));
            fail();
        } catch (RuntimeException expected) {
            // Trailing content fails the read (gson refuses it before the consumed check).
        }
        // The body is closed even when the read fails.
        assertTrue(closed[0]);
        // No content type: UTF-8.
        assertEquals("\u00e9", holder.readJson(body("\"\u00e9\"".getBytes(StandardCharsets.UTF_8), (String[]) null)));
    }

    @Test
    public void completesFutureFromResult() throws Exception {
        ResultFuture ok = new ResultFuture();
        // A 200 response completes the future with its body.
        new ProcessorHolder(0, ok).completeWithResult(new SessionKey(), new HttpResponse(new HttpResponse.Raw(200, "OK"), "body"));
        assertEquals("body", ok.get());

        ResultFuture notFound = new ResultFuture();
        // A 404 fails the future with a ResultException carrying this very response object.
        HttpResponse result = new HttpResponse(new HttpResponse.Raw(404, "Not Found"), null);
        new ProcessorHolder(0, notFound).completeWithResult(new SessionKey(), result);
        try {
            notFound.get();
            fail();
        } catch (ExecutionException e) {
            assertSame(result, ((ResultException) e.getCause()).result);
        }

        ResultFuture failed = new ResultFuture();
        IllegalStateException error = new IllegalStateException("io");
        // The error completes the future exceptionally.
        new ProcessorHolder(0, failed).completeExceptionally(new SessionKey(), error);
        assertTrue(failed.isCompletedExceptionally());
    }

    @Test
    public void delegatesLockCountEventsAndPayloads() {
        ReentrantLock lock = new ReentrantLock();
        ProcessorHolder locker = new ProcessorHolder(0, lock);
        // lock and unlock go straight to the wrapped ReentrantLock.
        locker.lock();
        assertTrue(lock.isHeldByCurrentThread());
        locker.unlock();
        assertFalse(lock.isLocked());

        Counter counter = new Counter();
        // setCount stores the value on the Counter.
        new ProcessorHolder(0, counter).setCount(7);
        assertEquals(7, counter.count);

        TaskOwner owner = new TaskOwner();
        ProcessorHolder task = new ProcessorHolder(23, owner);
        // An event reports success TRUE to the owner's status sink; a failure then overwrites it
        // with FALSE.
        task.onEvent(null);
        assertEquals(Boolean.TRUE, owner.statusSink.success);
        task.onFailure(new RuntimeException());
        assertEquals(Boolean.FALSE, owner.statusSink.success);

        List<Event> delivered = new ArrayList<>();
        Event event = new Event("e");
        // The event is forwarded unchanged to the consumer.
        new ProcessorHolder(5, new EventForwarder(delivered::add)).onEvent(event);
        assertEquals(Arrays.asList(event), delivered);

        Payload payload = new Payload("p");
        List<Payload> received = new ArrayList<>();
        // The cast gives the method reference its target type; applyTo hands the payload itself to
        // the receiver.
        new ProcessorHolder(0, payload).applyTo((Receiver) received::add);
        assertEquals(Arrays.asList(payload), received);
    }

    @Test
    public void digestsSliceAndSizesMap() throws Exception {
        byte[] bytes = {1, 2, 3, 4, 5, 6, 7, 8};
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        // Position 1 makes the view start at value 2, so capacity is 8 - 1 = 7, view offsets 2..4
        // hold 4, 5, 6 and offset 6 holds 8, as the digests below confirm.
        buffer.position(1);
        ProcessorHolder holder = new ProcessorHolder(buffer);
        assertEquals(7, holder.getCapacity());
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        holder.updateDigests(new MessageDigest[] {digest}, 2, 3);
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(new byte[] {4, 5, 6}), digest.digest());
        holder.updateDigests(new MessageDigest[] {digest}, 6, 1);
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(new byte[] {8}), digest.digest());
        // Digesting slices leaves the original buffer's position untouched.
        assertEquals(1, buffer.position());

        ProcessorHolder map = ProcessorHolder.createForSize(12);
        assertEquals(13, map.kind);
        // A map created from a size starts empty.
        assertTrue(map.getMap().isEmpty());
    }

    @Test
    public void containsAndNotifiesThroughPresenterCallback() {
        ChildNode root = new ChildNode();
        SubNode sub = new SubNode(root, "item");
        List<String> seen = new ArrayList<>();
        Listener callback = new Listener() {
            public void notifyListener(ChildNode child, boolean key) {
                seen.add(child + ":" + key);
            }

            public boolean containsChild(ChildNode child) {
                return child == sub;
            }
        };
        ProcessorHolder holder = new ProcessorHolder(0, new NodePresenter(root, callback));
        // containsChild asks the callback, which knows only sub, so root is not contained.
        assertFalse(holder.containsChild(root));
        assertTrue(holder.containsChild(sub));
        // Notifying closes the root and forwards the child and flag to the callback.
        holder.notifyListener(sub, true);
        assertTrue(root.closed);
        assertEquals(Arrays.asList(sub + ":true"), seen);
        // With no callback, containsChild returns false.
        assertFalse(new ProcessorHolder(0, new NodePresenter(root, null)).containsChild(sub));
    }

    @Test
    public void loadsClassesByBinaryName() {
        ProcessorHolder holder = new ProcessorHolder(0, getClass().getClassLoader());
        // Package java.util with relative name Map.Entry loads the nested class
        // java.util.Map$Entry.
        ClassWrapper entry = holder.loadClass(new ClassRequest(new ClassId(new FqName("java.util"), new FqName("Map.Entry"))));
        assertEquals(java.util.Map.Entry.class, entry.klass);
        // An unknown class gives null rather than an exception.
        assertNull(holder.loadClass(new ClassRequest(new ClassId(new FqName(""), new FqName("NoSuchClass")))));
    }

    @Test
    public void runsMigrationPlan() {
        // create(null) opens an in-memory database.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        // Migrating from version 0 to 1 runs the SQL and sets the version to 1; the insert below
        // proves table t exists.
        new ProcessorHolder(0, new MigrationPlan(0, 1, "CREATE TABLE t(a INTEGER)")).runMigration(db);
        assertEquals(1, db.getVersion());
        db.execSQL("INSERT INTO t(a) VALUES (?)", new Object[] {1});
        db.close();
    }

    @Test
    public void adsOptionsAndScaleType() {
        Context context = RuntimeEnvironment.getApplication();
        ProcessorHolder holder = ProcessorHolder.getInstance(context);
        // getInstance returns the same holder for the same context.
        assertSame(holder, ProcessorHolder.getInstance(context));
        SharedPreferences prefs = context.getSharedPreferences("admob", Context.MODE_PRIVATE);
        prefs.edit().putString("paidv2_id", "x").putLong("paidv2_creation_time", 1).apply();
        // Enabling sets the option flag and keeps the stored id; disabling clears the flag and
        // removes both the id and its creation time.
        holder.setPaidPublisherOption(true);
        assertTrue(prefs.getBoolean("paidv2_publisher_option", false));
        assertTrue(prefs.contains("paidv2_id"));
        holder.setPaidPublisherOption(false);
        assertFalse(prefs.getBoolean("paidv2_publisher_option", true));
        assertFalse(prefs.contains("paidv2_id") || prefs.contains("paidv2_creation_time"));

        List<ImageView.ScaleType> set = new ArrayList<>();
        // The scale type is forwarded to the view; a RemoteException from the view is logged and
        // not rethrown.
        new ProcessorHolder(0, new NativeAdView(context, s -> set.add(s.scaleType))).setImageScaleType(ImageView.ScaleType.CENTER);
        assertEquals(Arrays.asList(ImageView.ScaleType.CENTER), set);
        new ProcessorHolder(0, new NativeAdView(context, s -> {
            throw new RemoteException("gone");
        })).setImageScaleType(ImageView.ScaleType.FIT_XY);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("Unable to call setMediaViewImageScaleType")));
    }

    @Test
    public void keyEventChannelAndReferrerRetry() {
        BinaryMessenger messenger = new BinaryMessenger() {
            public void setMessageHandler(String channel, BinaryMessenger.BinaryMessageHandler handler) {
            }

            public void send(String channel, ByteBuffer message, BinaryMessenger.BinaryReply callback) {
            }
        };
        // Building from a messenger creates a MessageChannel named flutter/keyevent over that
        // messenger with the JSON codec.
        MessageChannel channel = (MessageChannel) new ProcessorHolder(messenger).delegate;
        assertEquals("flutter/keyevent", channel.name);
        assertSame(messenger, channel.messenger);
        assertSame(JsonCodec.INSTANCE, channel.codec);

        // A failed retry logs a warning under the InstallReferrer tag.
        new ProcessorHolder(0).onRetryFailed();
        assertTrue(ShadowLog.getLogsForTag("InstallReferrer").stream().anyMatch(l -> l.type == Log.WARN));
    }

    /**
     * Type-parameter stub with the given variance, index 0 and upper bound Any?; its constructor
     * refers back to this Param, so its type stands for the parameter itself.
     */
    static final class Param implements TypeParameter {
        final Variance variance;
        final TypeConstructor constructor;
        final SimpleType type;

        Param(String name, Variance variance) {
            this.variance = variance;
            this.constructor = new TypeConstructor(name, new ArrayList<>(), Arrays.asList(ANY_N), this);
            this.type = new SimpleType(Annotations.EMPTY, constructor, new ArrayList<>(), false);
        }

        public Variance getVariance() {
            return variance;
        }

        public int getIndex() {
            return 0;
        }

        public TypeConstructor getTypeConstructor() {
            return constructor;
        }

        public List<KotlinType> getUpperBounds() {
            return Arrays.asList(ANY_N);
        }
    }

    static final SimpleType ANY = BuiltInsAccess.getBuiltIns(null).getAnyType();
    static final SimpleType ANY_N = BuiltInsAccess.getBuiltIns(null).getNullableAnyType();
    static final SimpleType NOTHING = BuiltInsAccess.getBuiltIns(null).getNothingType();
    /**
     * A hand-built String whose only supertype is Any, so no built-in definition is involved.
     */
    static final SimpleType STRING = new SimpleType(Annotations.EMPTY,
            new TypeConstructor("String", new ArrayList<>(), Arrays.asList(ANY), null), new ArrayList<>(), false);

    static SimpleType type(TypeConstructor constructor, TypeProjection... arguments) {
        return new SimpleType(Annotations.EMPTY, constructor, Arrays.asList(arguments), false);
    }

    static TypeProjection inv(KotlinType type) {
        return new TypeProjection(Variance.INVARIANT, type);
    }

    @Test
    public void checksSubtypesThroughSupertypesAndVariance() {
        Param e = new Param("E", Variance.OUT_VARIANCE);
        // Coll has one out parameter E and supertype Any; MyList has an invariant T and supertype
        // Coll<T>.
        TypeConstructor coll = new TypeConstructor("Coll", Arrays.asList(e), Arrays.asList(ANY), null);
        Param t = new Param("T", Variance.INVARIANT);
        TypeConstructor list = new TypeConstructor("MyList", Arrays.asList(t), Arrays.asList(type(coll, inv(t.type))), null);
        // Treats two compared values as equal only when they are the same object.
        ProcessorHolder checker = new ProcessorHolder(0, (TypeCheckerContext) (a, b) -> a == b);

        assertTrue(checker.isSubtype(STRING, ANY));
        assertFalse(checker.isSubtype(ANY, STRING));
        // Nullable String is not a subtype of non-null Any but is of Any?, and Nothing is below
        // String.
        assertFalse(checker.isSubtype(STRING.makeNullableAsSpecified(true), ANY));
        assertTrue(checker.isSubtype(STRING.makeNullableAsSpecified(true), ANY_N));
        assertTrue(checker.isSubtype(NOTHING, STRING));

        // MyList<String> is walked up to Coll with T replaced by String, giving Coll<String>.
        KotlinType found = ProcessorHolder.findCorrespondingSupertype(type(list, inv(STRING)), type(coll, inv(ANY)), (TypeCheckerContext) (a, b) -> a == b);
        assertEquals(type(coll, inv(STRING)), found);
        // E is out, so Coll<String> fits Coll<Any>, while MyList<Any> does not fit Coll<String>.
        assertTrue(checker.isSubtype(type(list, inv(STRING)), type(coll, inv(ANY))));
        assertFalse(checker.isSubtype(type(list, inv(ANY)), type(coll, inv(STRING))));

        // Invariant parameter: projections decide.
        assertTrue(checker.isSubtype(type(list, inv(STRING)), type(list, new TypeProjection(Variance.OUT_VARIANCE, ANY))));
        // For invariant T an out projection is not accepted where an exact String is required, an
        // in String projection accepts MyList<Any>, and MyList<String> does not fit MyList<Any>.
        assertFalse(checker.isSubtype(type(list, new TypeProjection(Variance.OUT_VARIANCE, STRING)), type(list, inv(STRING))));
        assertTrue(checker.isSubtype(type(list, inv(ANY)), type(list, new TypeProjection(Variance.IN_VARIANCE, STRING))));
        assertFalse(checker.isSubtype(type(list, new TypeProjection(Variance.IN_VARIANCE, STRING)), type(list, inv(STRING))));
        assertFalse(checker.isSubtype(type(list, inv(STRING)), type(list, inv(ANY))));

        // Equal types need the same projection kind as well as the same argument.
        assertTrue(checker.areEqualTypes(type(list, inv(STRING)), type(list, inv(STRING))));
        assertFalse(checker.areEqualTypes(type(list, inv(STRING)), type(list, new TypeProjection(Variance.OUT_VARIANCE, STRING))));

        // Each pairing of parameter variance (invariant T or out E) with projection variance
        // (invariant or in) returns a different code.
        assertEquals(3, ProcessorHolder.getProjectionKind(t, inv(STRING)));
        assertEquals(2, ProcessorHolder.getProjectionKind(e, inv(STRING)));
        assertEquals(1, ProcessorHolder.getProjectionKind(t, new TypeProjection(Variance.IN_VARIANCE, STRING)));
        assertEquals(4, ProcessorHolder.getProjectionKind(e, new TypeProjection(Variance.IN_VARIANCE, STRING)));
    }

    @Test
    public void nullArgumentsReportTheirParameter() {
        try {
            // 11 reports a null argument for parameter type1 as IllegalArgumentException; 7
            // reports a null return as IllegalStateException.
            ProcessorHolder.throwNullArgumentError(11);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Argument for @NotNull parameter 'type1' of kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure.equalTypes must not be null", e.getMessage());
        }
        try {
            ProcessorHolder.throwNullArgumentError(7);
            fail();
        } catch (IllegalStateException e) {
            assertEquals("@NotNull method kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure.getOutType must not return null", e.getMessage());
        }
    }
}
