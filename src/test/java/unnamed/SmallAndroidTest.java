/*
 * Robolectric tests for small Android-facing helpers: focus forwarding from platform views,
 * parsing of a prefixed credential Bundle, a share chooser filtered by package signature, typed
 * compat getters, rich input content delivery, a cancellation-aware callback, a reflective network
 * signal task and dropped-frame analytics. Each test builds its own fixtures, except the shadow
 * package manager. The install helper fills that manager so later chooser calls find the fake
 * packages. Results are read back from recording lists, channel call logs and plain fields rather
 * than through mocks.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.InputContentInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSigningInfo;

@RunWith(RobolectricTestRunner.class)
public class SmallAndroidTest {
    /**
     * Every credential field is stored under this prefix joined with the field name, e.g. PREFIX +
     * "ID_TOKEN", so the parser only finds values under the full key.
     */
    private static final String PREFIX = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_";

    @Test
    public void viewFocusReachesChannelOrTextInput() {
        // One recorder is shared by both halves of the test; each channel call is appended as an
        // Object[], so index 0 belongs to the controller and index 1 to the host.
        ChannelInvoker channel = new ChannelInvoker("flutter/platform_views");
        io.flutter.plugin.platform.PlatformViewsController controller = new io.flutter.plugin.platform.PlatformViewsController();
        controller.platformViewsChannel = new PlatformViewsChannel(channel);
        controller.textInputPlugin = new io.flutter.plugin.editing.TextInputPlugin();
        // The text input target equals the listener's view id, so the blur at the end of this half
        // resets it to -1.
        controller.textInputPlugin.platformViewTarget = 7;
        // Gaining focus sends "viewFocused" with the view id and a null argument; a null View is
        // accepted here.
        new ViewFocusListener(controller, 7, 0).onFocusChange(null, true);
        assertArrayEquals(new Object[] {"viewFocused", 7, null}, channel.calls.get(0));
        new ViewFocusListener(controller, 7, 0).onFocusChange(null, false);
        assertEquals(-1, controller.textInputPlugin.platformViewTarget);

        // The same listener class also takes a PlatformViewsHost, with 1 instead of 0 as its last
        // argument, and reaches the same channel.
        PlatformViewsHost host = new PlatformViewsHost();
        host.viewsChannel = new PlatformViewsChannel(channel);
        host.textInput = new io.flutter.plugin.editing.TextInputPlugin();
        host.textInput.platformViewTarget = 4;
        new ViewFocusListener(host, 3, 1).onFocusChange(null, true);
        assertArrayEquals(new Object[] {"viewFocused", 3, null}, channel.calls.get(1));
        new ViewFocusListener(host, 3, 1).onFocusChange(null, false);
        // Here the target (4) differs from the blurred view (3) and is kept, unlike the first half
        // where a matching target was cleared to -1.
        assertEquals(4, host.textInput.platformViewTarget);
    }

    @Test
    public void parsesGoogleIdCredential() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString(PREFIX + "ID", "user@example.com");
        bundle.putString(PREFIX + "ID_TOKEN", "token");
        bundle.putString(PREFIX + "GIVEN_NAME", "Ann");
        bundle.putParcelable(PREFIX + "PROFILE_PICTURE_URI", Uri.parse("https://example.com/p.png"));
        // Given name and picture URI come through; display name was never put, so it reads as null
        // instead of failing the parse.
        IdTokenCredentialInfo info = KakaoIntentHelper.parseGoogleIdCredential(bundle);
        assertEquals("user@example.com", info.id);
        assertEquals("token", info.idToken);
        assertEquals("Ann", info.givenName);
        assertNull(info.displayName);
        assertEquals("https://example.com/p.png", info.profilePictureUri.toString());
        // Without the token the parser fails: the NullPointerException is wrapped in
        // IdTokenParseException with code 0, so a missing required field surfaces as a parse
        // error.
        bundle.remove(PREFIX + "ID_TOKEN");
        try {
            KakaoIntentHelper.parseGoogleIdCredential(bundle);
            fail();
        } catch (IdTokenParseException e) {
            assertEquals(0, e.code);
            assertTrue(e.getCause() instanceof NullPointerException);
        }
    }

    /**
     * Fakes an installed package in the shadow package manager: a ResolveInfo answering the share
     * intent narrowed to that package, and a PackageInfo whose signing info holds one signature
     * built from signer, which the chooser compares with trustedSignatures.
     */
    private void install(Context context, Intent share, String packageName, String signer) {
        ResolveInfo resolve = new ResolveInfo();
        resolve.activityInfo = new ActivityInfo();
        resolve.activityInfo.packageName = packageName;
        resolve.activityInfo.name = packageName + ".Share";
        resolve.activityInfo.applicationInfo = new ApplicationInfo();
        resolve.activityInfo.applicationInfo.packageName = packageName;
        // The Intent copy constructor leaves share itself without a package, which the chooser
        // test checks later.
        Intent target = new Intent(share).setPackage(packageName);
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(target, resolve);
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = resolve.activityInfo.applicationInfo;
        // The SigningInfo comes from Shadow.newInstanceOf and gets its signatures through
        // ShadowSigningInfo rather than through a public constructor.
        info.signingInfo = Shadow.newInstanceOf(SigningInfo.class);
        ((ShadowSigningInfo) Shadow.extract(info.signingInfo)).setSignatures(new Signature[] {new Signature(signer)});
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    @Test
    public void kakaoChooserKeepsTrustedPackagesOnly() {
        Context context = RuntimeEnvironment.getApplication();
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain");
        // With nothing installed the helper returns null rather than an empty chooser.
        assertNull(KakaoIntentHelper.createKakaoShareChooser(context, share));
        install(context, share, "com.kakao.talk", KakaoIntentHelper.trustedSignatures[0]);
        // This package's signer is not in trustedSignatures, so it is dropped and one trusted
        // package remains; the helper then returns that package's intent directly instead of a
        // chooser.
        install(context, share, "com.kakao.talk.sandbox", "3082");
        Intent single = KakaoIntentHelper.createKakaoShareChooser(context, share);
        assertEquals("com.kakao.talk", single.getPackage());
        // The returned intent is a separate object: the caller's share intent still has no
        // package.
        assertNull(share.getPackage());
        // A second trusted package switches the result to ACTION_CHOOSER: EXTRA_INTENT targets the
        // first trusted package and EXTRA_INITIAL_INTENTS holds the rest, here only the alpha
        // package.
        install(context, share, "com.kakao.talk.alpha", KakaoIntentHelper.trustedSignatures[1]);
        Intent chooser = KakaoIntentHelper.createKakaoShareChooser(context, share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("com.kakao.talk", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class)).getPackage());
        Parcelable[] rest = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        assertEquals(1, rest.length);
        assertEquals("com.kakao.talk.alpha", ((Intent) rest[0]).getPackage());
    }

    @Test
    public void platformHelpers() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The helper looks up the package info of the running application itself.
        assertEquals(context.getPackageName(), KakaoIntentHelper.getOwnPackageInfo(context.getPackageManager(), context).packageName);
        Uri uri = Uri.parse("content://x/1");
        Bundle bundle = new Bundle();
        bundle.putParcelable("u", uri);
        // The compat getters return the typed Parcelable from a Bundle and from Intent extras
        // alike.
        assertEquals(uri, KakaoIntentHelper.getParcelableCompat(bundle, "u", Uri.class));
        assertEquals(uri, KakaoIntentHelper.getParcelableExtraCompat(new Intent().putExtra("u", uri), "u", Uri.class));
        AccessibilityNodeInfo node = new AccessibilityNodeInfo();
        node.setUniqueId("node-1");
        node.setTextSelectable(true);
        // Values set on the node are read back unchanged through the helpers.
        assertEquals("node-1", KakaoIntentHelper.getNodeUniqueId(node));
        assertTrue(KakaoIntentHelper.isNodeTextSelectable(node));
    }

    @Test
    public void receivesInputContent() {
        Uri uri = Uri.parse("content://images/1");
        Uri link = Uri.parse("https://example.com/1");
        InputContentWrapper source = new InputContentWrapper(uri, new ClipDescription("img", new String[] {"image/png"}), link);
        List<ContentPayload> sent = new ArrayList<>();
        // The handle records every payload and returns null, which the wrapper reports as consumed
        // (true); a handle that returns the payload counts as a refusal (false).
        InputContentWrapper target = new InputContentWrapper((ContentHandle) payload -> {
            sent.add(payload);
            return null;
        });
        Bundle opts = new Bundle();
        opts.putString("k", "v");
        // Flag 1 with options delivers source 2, the link URI, the content URI as the clip's first
        // item, and extras holding both the caller's "k" and an InputContentInfo; opts itself
        // never gets that key, so the extras are a separate Bundle.
        assertTrue(target.performReceiveContent(new ReceiveContentPayload(source), 1, opts));
        ContentPayload payload = sent.get(0);
        assertEquals(2, payload.source);
        assertEquals(link, payload.linkUri);
        assertEquals(uri, payload.clip.getItemAt(0).getUri());
        assertEquals("v", payload.extras.getString("k"));
        assertTrue(payload.extras.getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", InputContentInfo.class) != null);
        assertFalse(opts.containsKey("androidx.core.view.extra.INPUT_CONTENT_INFO"));

        // Flag 0 with null options still delivers, and the payload's extras stay null.
        assertTrue(target.performReceiveContent(new ReceiveContentPayload(source), 0, null));
        assertNull(sent.get(1).extras);
        InputContentWrapper refusing = new InputContentWrapper((ContentHandle) p -> p);
        assertFalse(refusing.performReceiveContent(new ReceiveContentPayload(source), 0, null));
        // requestPermission throws; with flag 1 the wrapper returns false and the handle gets
        // nothing, so sent still holds only the two earlier payloads.
        InputContentSource failing = new InputContentSource() {
            public Uri getContentUri() { return uri; }
            public void requestPermission() { throw new SecurityException("denied"); }
            public Uri getLinkUri() { return null; }
            public Object getInputContentInfo() { return null; }
            public ClipDescription getDescription() { return null; }
        };
        assertFalse(target.performReceiveContent(new ReceiveContentPayload(failing), 1, null));
        assertEquals(2, sent.size());
    }

    @Test
    public void cancellableCallbackSkipsCancelledSignal() {
        List<Object> results = new ArrayList<>();
        // Results are stored as "result:" plus the value and errors as they are, so the final list
        // shows which path ran.
        EventListener callback = new EventListener() {
            public void onResult(Object result) { results.add("result:" + result); }
            public void onError(Object error) { results.add(error); }
        };
        android.os.CancellationSignal signal = new android.os.CancellationSignal();
        // Runnable::run executes on the calling thread, so each delivery is visible right after
        // apply returns.
        new CancellableCallback(signal, Runnable::run, callback).apply(null);
        assertEquals(1, results.size());
        signal.cancel();
        // After cancel, a fresh callback on the same signal drops its result, leaving only the
        // first entry.
        new CancellableCallback(signal, Runnable::run, callback).apply(null);
        assertEquals(java.util.Arrays.asList("result:null"), results);
    }

    /**
     * The network task invokes this reflectively through its method field; it answers in map text
     * form with key 1 holding end minus start, e.g. start 100 and end 350 give "{0=100, 1=250,
     * 2=-1}". A null end would throw on unboxing.
     */
    public static String signals(android.net.NetworkCapabilities caps, Long start, Long end) {
        return "{0=" + start + ", 1=" + (end - start) + ", 2=-1}";
    }

    @Test
    public void networkSyncTaskWritesParsedSignals() throws Exception {
        SignalsProto proto = new SignalsProto();
        // call() parses that text into the proto: key 0 gives first 100, key 1 gives second 250,
        // and the -1 under key 2 leaves third at 0.
        NetworkSyncTask task = new NetworkSyncTask(new TaskContext(java.util.Map.of()), new StatefulHoWrapper(new MessageBuilder(proto, null)), 0, new NetworkHolder(null), 100L, 350L);
        task.method = getClass().getMethod("signals", android.net.NetworkCapabilities.class, Long.class, Long.class);
        task.call();
        assertEquals(100L, proto.first);
        assertEquals(250L, proto.second);
        assertEquals(0L, proto.third);
        SignalsProto untouched = new SignalsProto();
        // With no NetworkHolder the task writes nothing, and first keeps its default 0.
        NetworkSyncTask noNetwork = new NetworkSyncTask(new TaskContext(java.util.Map.of()), new StatefulHoWrapper(new MessageBuilder(untouched, null)), 0, null, 1L, 2L);
        noNetwork.method = task.method;
        noNetwork.call();
        assertEquals(0L, untouched.first);
    }

    @Test
    public void droppedFramesEventUsesPlayingPeriod() {
        AnalyticsEventCollector collector = new AnalyticsEventCollector();
        MediaPeriodKey period = new MediaPeriodKey("p0");
        collector.periodQueueTracker.playingPeriod = period;
        List<Object[]> seen = new ArrayList<>();
        // The listener records the event time's period, the frame count and the elapsed time of
        // each dropped-frames event.
        collector.listeners.add((time, frames, elapsed) -> seen.add(new Object[] {time.period, frames, elapsed}));
        VideoEventDispatcher dispatcher = new VideoEventDispatcher(new VideoEventDispatcher.Listener(new VideoEventDispatcher.Player(collector)));
        // Running the delayed task reports 12 dropped frames over 250 through the dispatcher
        // chain; the collector stamps the event with the playing period and also keeps that event
        // time under key 1018.
        new DelayedTaskRunnable(12, 250L, dispatcher).run();
        assertArrayEquals(new Object[] {period, 12, 250L}, seen.get(0));
        assertSame(period, collector.eventTimes.get(1018).period);
    }
}
