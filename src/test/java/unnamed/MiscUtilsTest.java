/*
 * Exercises MiscUtils helpers under Robolectric: FLAC frame header checks and block-size codes,
 * asset-manager channel registration, a meta-data flag and a system service lookup, and access
 * tokens built from bundles. It also covers recursive file deletion, flag-gated ad request
 * dispatch with preferences and consent codes, and small array and arithmetic helpers. flacFrame
 * computes the header CRC-8 through Crc8.TABLE, and isValidFlacFrame must find the same value for
 * a frame to pass. The channel test routes every message through the in-memory Messenger, which
 * keeps handlers by channel name and calls them directly. Flags.flag is shared static state, so
 * resetFlag puts it back after each test.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MiscUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void resetFlag() {
        // Runs after every test so turning the flag on in one test does not leak into the next.
        Flags.flag.set(Boolean.FALSE);
    }

    // FLAC frame header: fixed 4096-sample blocks, 44.1 kHz (code 9), stereo, 16 bit (code 4), frame 5.
    private static byte[] flacFrame(int channelAssignment) {
        // Byte 3 holds the channel assignment in its high nibble and the sample-size code in bits
        // 1 to 3, so an assignment of 1 gives 0x18.
        byte[] header = {(byte) 0xff, (byte) 0xf8, (byte) 0xc9, (byte) (channelAssignment << 4 | 4 << 1), 5};
        int crc = 0;
        for (byte b : header) {
            // & binds tighter than ^ in Java, so each step indexes the table with crc xor the
            // unsigned byte.
            crc = Crc8.TABLE[crc ^ b & 0xff];
        }
        // Copying to seven bytes leaves index 5 for the CRC and a trailing zero byte.
        byte[] frame = Arrays.copyOf(header, 7);
        frame[5] = (byte) crc;
        return frame;
    }

    @Test
    public void flacFrameHeaderIsCheckedAgainstStreamInfo() {
        FlacStreamInfo info = new FlacStreamInfo(4096, 4096, 44100, 9, 2, 4, 0L);
        FlacFrameInfo frameInfo = new FlacFrameInfo();
        byte[] frame = flacFrame(1);
        assertTrue(MiscUtils.isValidFlacFrame(new RingBuffer(frame.length, frame), info, 0xfff8, frameInfo));
        // The frame number times the fixed block size gives the first sample: 5 × 4096 = 20480.
        assertEquals(5 * 4096L, frameInfo.index);

        byte[] badCrc = frame.clone();
        badCrc[5]++;
        // Each rejection changes one thing. The first alters the CRC byte, the second sets channel
        // assignment 0 against the two channels in the stream info, and the third passes a
        // different expected sync code.
        assertFalse(MiscUtils.isValidFlacFrame(new RingBuffer(badCrc.length, badCrc), info, 0xfff8, new FlacFrameInfo()));
        byte[] mono = flacFrame(0);
        assertFalse(MiscUtils.isValidFlacFrame(new RingBuffer(mono.length, mono), info, 0xfff8, new FlacFrameInfo()));
        assertFalse(MiscUtils.isValidFlacFrame(new RingBuffer(frame.length, frame), info, 0xfff9, new FlacFrameInfo()));

        // Codes follow the FLAC block-size table: 1 is 192, 5 gives 576 << 3 = 4608, 12 gives 256
        // << 4 = 4096, and 6 reads one more byte and adds 1, so 199 gives 200.
        assertEquals(192, MiscUtils.readBlockSize(1, null));
        assertEquals(4608, MiscUtils.readBlockSize(5, null));
        assertEquals(4096, MiscUtils.readBlockSize(12, null));
        assertEquals(200, MiscUtils.readBlockSize(6, new RingBuffer(1, new byte[] {(byte) 199})));
        // Code 0 is reported as -1.
        assertEquals(-1, MiscUtils.readBlockSize(0, null));
    }

    /**
     * Messenger kept in memory. Registering a null handler removes the channel, so the map shows
     * exactly what is currently registered.
     */
    static final class Messenger implements ChannelMessenger {
        final Map<String, BinaryMessenger.BinaryMessageHandler> handlers = new HashMap<>();

        @Override
        public void setMessageHandler(String channel, BinaryMessenger.BinaryMessageHandler handler) {
            if (handler == null) {
                handlers.remove(channel);
            } else {
                handlers.put(channel, handler);
            }
        }

        @Override
        public void send(String channel, ByteBuffer message, BinaryMessenger.BinaryReply callback) {
            // Buffers are rewound before being handed on, so the reader starts at position 0 after
            // the writer has advanced it; replies get the same treatment.
            if (message != null) {
                message.rewind();
            }
            // The handler is called directly on the sending thread, with a reply callback that
            // forwards to the caller's callback.
            handlers.get(channel).onMessage(message, reply -> {
                if (reply != null) {
                    reply.rewind();
                }
                callback.reply(reply);
            });
        }
    }

    @Test
    public void assetManagerChannelsReachTheApi() {
        Messenger messenger = new Messenger();
        List<Object> calls = new ArrayList<>();
        AssetManagerHostApi api = new AssetManagerHostApi(null) {
            public void instance(long identifier) {
                calls.add(identifier);
            }

            public List<String> list(Object instance, String path) {
                return Arrays.asList(path + "/a", path + "/b");
            }

            public String getAssetFilePathByName(Object instance, String name) {
                throw new IllegalStateException("no " + name);
            }
        };
        MiscUtils.setUpAssetManagerChannels(messenger, api);
        // One handler per API method: list, instance and getAssetFilePathByName.
        assertEquals(3, messenger.handlers.size());
        String prefix = "dev.flutter.pigeon.webview_flutter_android.FlutterAssetManager.";
        StandardCodec codec = new StandardCodec(0);
        List<Object> replies = new ArrayList<>();
        // Each request is a list of arguments, and replies are appended in the order the sends are
        // made.
        new PigeonChannel(8, messenger, prefix + "list", codec).send(Arrays.asList(7L, "web"), replies::add);
        new PigeonChannel(8, messenger, prefix + "instance", codec).send(Collections.singletonList(3L), replies::add);
        new PigeonChannel(8, messenger, prefix + "getAssetFilePathByName", codec).send(Arrays.asList(7L, "x"), replies::add);
        // A successful reply wraps the return value in a one-element list, and the void instance
        // method replies with [null].
        assertEquals(Collections.singletonList(Arrays.asList("web/a", "web/b")), replies.get(0));
        assertEquals(Collections.singletonList(null), replies.get(1));
        assertEquals(Collections.singletonList(3L), calls);
        // A thrown exception becomes an error reply whose first element is the exception's simple
        // class name.
        assertEquals("IllegalStateException", ((List<?>) replies.get(2)).get(0));

        // A null API unregisters all three channels.
        MiscUtils.setUpAssetManagerChannels(messenger, null);
        assertTrue(messenger.handlers.isEmpty());
    }

    @Test
    public void contentSizingFlagAndAudioManager() {
        assertFalse(MiscUtils.isContentSizingEnabled(context));
        Bundle metaData = new Bundle();
        metaData.putBoolean("io.flutter.embedding.android.EnableContentSizing", true);
        // The flag is read from the application's meta-data, so the test writes it into the
        // package info Robolectric serves.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData = metaData;
        assertTrue(MiscUtils.isContentSizingEnabled(context));

        // The same instance the context returns for the "audio" system service.
        assertSame(context.getSystemService("audio"), MiscUtils.getAudioManager(context));
    }

    @Test
    public void facebookTokensAreBuiltFromBundles() {
        Bundle bundle = new Bundle();
        bundle.putString("com.facebook.platform.extra.ACCESS_TOKEN", "tok");
        bundle.putLong("com.facebook.platform.extra.EXPIRES_SECONDS_SINCE_EPOCH", 100L);
        // Without the user id extra no token is built, even though token and expiry are present.
        assertNull(MiscUtils.createAccessToken("app", bundle));
        bundle.putString("com.facebook.platform.extra.USER_ID", "u1");
        AccessToken token = MiscUtils.createAccessToken("app", bundle);
        assertEquals("u1", token.userId);
        // Expiry is given in seconds and stored as milliseconds: 100 s becomes Date(100000).
        assertEquals(new Date(100_000L), token.expires);
        assertEquals(AccessTokenSource.FACEBOOK_APPLICATION_SERVICE, token.source);

        // signed_request is a signature, a dot, then a Base64 JSON payload; the user id is read
        // from that payload's user_id.
        String payload = Base64.encodeToString("{\"user_id\":\"42\"}".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        Bundle web = new Bundle();
        web.putString("access_token", "tok2");
        web.putString("granted_scopes", "a,b");
        web.putString("denied_scopes", "c");
        web.putString("signed_request", "sig." + payload);
        AccessToken webToken = MiscUtils.createAccessTokenFromWebBundle(Collections.singletonList("z"), web,
                AccessTokenSource.FACEBOOK_APPLICATION_SERVICE, "app");
        assertEquals("42", webToken.userId);
        // granted_scopes and denied_scopes are comma lists, so "a,b" gives {a, b} and "c" gives
        // {c}; the passed list "z" does not appear in the permissions.
        assertEquals(new java.util.HashSet<>(Arrays.asList("a", "b")), webToken.permissions);
        assertEquals(Collections.singleton("c"), webToken.declinedPermissions);
        // An empty bundle has no access token, so nothing is built.
        assertNull(MiscUtils.createAccessTokenFromWebBundle(Collections.emptyList(), new Bundle(), null, "app"));
        // A signed request that yields no user id returns null.
        assertNull(MiscUtils.getUserIdFromSignedRequest("a.b.c"));

        Bundle auth = new Bundle();
        auth.putString("id_token", "not-a-jwt");
        // An empty nonce returns null, while a non-empty nonce with an id token that is not a JWT
        // throws AuthTokenException.
        assertNull(MiscUtils.createAuthToken("", auth));
        assertThrows(AuthTokenException.class, () -> MiscUtils.createAuthToken("n", auth));
    }

    @Test
    public void deleteFilesRecursivelyKeepsDirectories() throws Exception {
        File root = Files.createTempDirectory("misc").toFile();
        File sub = new File(root, "sub");
        assertTrue(sub.mkdir());
        assertTrue(new File(sub, "f.txt").createNewFile());
        assertTrue(new File(root, "g.txt").createNewFile());
        // Files are deleted at every depth but directories stay: root keeps only sub, and sub ends
        // empty.
        assertTrue(MiscUtils.deleteFilesRecursively(root));
        assertTrue(sub.isDirectory());
        assertEquals(0, sub.list().length);
        assertEquals(1, root.list().length);
    }

    @Test
    public void adRequestsRunOnlyWhenTheFlagIsOn() {
        List<Object> results = new ArrayList<>();
        AdCallback callback = new AdCallback() {
            public void onSuccess(Object result) {
                results.add(result);
            }

            public void onFailure(Throwable error) {
                results.add(error.getMessage());
            }
        };
        // The future is already complete, so only the flag decides whether the callback receives
        // "signals".
        Dispatcher done = FutureWrappers.of(CompletableFuture.completedFuture("signals"));
        MiscUtils.dispatchAdRequest(done, new AdRequest(), callback, true);
        // Idling the main looper runs anything posted there before the results list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(results.isEmpty());

        Flags.flag.set(Boolean.TRUE);
        MiscUtils.dispatchAdRequest(done, new AdRequest(), callback, true);
        CompletableFuture<Object> failed = new CompletableFuture<>();
        failed.completeExceptionally(new IllegalStateException("boom"));
        MiscUtils.sendSimpleRequest(FutureWrappers.of(failed), callback);
        shadowOf(Looper.getMainLooper()).idle();
        // Success and failure arrive in call order, the failure recorded as its message.
        assertEquals(Arrays.asList("signals", "boom"), results);

        // The preloader comes from the PreloaderRegistry singleton and is null until one is
        // registered for REWARDED.
        assertNull(MiscUtils.getRewardedPreloader());
        RewardedPreloader preloader = new RewardedPreloader();
        PreloaderRegistry.getInstance().register(AdFormat.REWARDED, preloader);
        assertSame(preloader, MiscUtils.getRewardedPreloader());

        // commit writes synchronously, so the values can be read at once.
        context.getSharedPreferences("admob", 0).edit().putInt("init_without_write", 3).putString("s", "x").commit();
        assertEquals(3, MiscUtils.getIntPref(context, "init_without_write"));
        // A key holding a non-int value reads as 0.
        assertEquals(0, MiscUtils.getIntPref(context, "s"));
        MiscUtils.clearInitCounters(context);
        assertEquals(0, MiscUtils.getIntPref(context, "init_without_write"));

        // NOT_REQUIRED and REQUIRED map to the same code; OBTAINED maps to another.
        assertEquals(7, MiscUtils.mapConsentStatus(ConsentStatus.NOT_REQUIRED));
        assertEquals(7, MiscUtils.mapConsentStatus(ConsentStatus.REQUIRED));
        assertEquals(23, MiscUtils.mapConsentStatus(ConsentStatus.OBTAINED));
    }

    /**
     * Holder with one untyped field whose offset is looked up by reflection below.
     */
    static final class Message {
        Object items;
    }

    @Test
    public void smallNumberAndByteHelpers() throws Exception {
        // Passes when offset + count fits the length: 4 + 6 = 10 ≤ 10. 4 + 7 = 11 overflows, and a
        // negative offset fails even with a small count.
        MiscUtils.checkOffsetAndCount(10, 4, 6);
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> MiscUtils.checkOffsetAndCount(10, 4, 7));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> MiscUtils.checkOffsetAndCount(10, -1, 1));
        // int arrays are widened element by element, long arrays come back as the same object, and
        // any other value gives null.
        assertArrayEquals(new long[] {1, -2}, MiscUtils.toLongArray(new int[] {1, -2}));
        long[] longs = {3};
        assertSame(longs, MiscUtils.toLongArray(longs));
        assertNull(MiscUtils.toLongArray("x"));
        assertTrue(MiscUtils.bytesStartWith(new byte[] {1, 2, 3}, new byte[] {1, 2}));
        assertFalse(MiscUtils.bytesStartWith(new byte[] {1}, new byte[] {1, 2}));
        assertFalse(MiscUtils.bytesStartWith(new byte[] {1}, null));
        // Unsigned lowercase hex without padding, so 0 is "0" and -1 is "ffffffff".
        assertEquals("ff", MiscUtils.toHexString(255));
        assertEquals("0", MiscUtils.toHexString(0));
        assertEquals("ffffffff", MiscUtils.toHexString(-1));
        // Rounds the quotient toward positive infinity: 7/2 = 3.5 gives 4 and -7/2 = -3.5 gives
        // -3; a zero divisor throws.
        assertEquals(4, MiscUtils.divideCeiling(7, 2));
        assertEquals(-3, MiscUtils.divideCeiling(-7, 2));
        assertThrows(ArithmeticException.class, () -> MiscUtils.divideCeiling(1, 0));

        ModifiableList<String> frozen = new ModifiableList<>(3);
        frozen.addAll(Arrays.asList("a", "b", "c"));
        // The frozen list goes into Message.items, and the field's offset lets makeMutableList
        // read and replace that field directly.
        frozen.makeImmutable();
        Message message = new Message();
        message.items = frozen;
        long offset = UnsafeAccess.objectFieldOffset(Message.class.getDeclaredField("items"));
        ProtoArrayList list = MiscUtils.makeMutableList(offset, message);
        // makeMutableList swaps the immutable list for a mutable one holding the same elements and
        // writes it back into the field.
        assertSame(list, message.items);
        list.add("d");
        assertEquals(Arrays.asList("a", "b", "c", "d"), list);
        // A field that already holds a mutable list is returned as is.
        assertSame(list, MiscUtils.makeMutableList(offset, message));
    }
}
