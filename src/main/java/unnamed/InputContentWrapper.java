/*
 * Wraps an input-method content object, kept in an Object field, and forwards each accessor to it
 * through a cast to InputContentInfo. performReceiveContent can first ask for URI read permission
 * and record the content info in the extras. It then packs the payload's content URI and
 * description into a ClipData and builds it with an API-31 or a compat builder depending on the
 * running SDK. The result goes to ContentSender together with this wrapper's own content object.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ContentInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;

public final class InputContentWrapper implements InputContentSource {
    /**
     * Declared as Object; every accessor casts it back to InputContentInfo before calling through.
     */
    public final Object inputContentInfo;

    public InputContentWrapper(Uri uri, ClipDescription clipDescription, Uri linkUri) {
        inputContentInfo = new InputContentInfo(uri, clipDescription, linkUri);
    }

    public InputContentWrapper(Object inputContentInfo) {
        this.inputContentInfo = (InputContentInfo) inputContentInfo;
    }

    public InputContentWrapper(ContentHandle handle) {
        this.inputContentInfo = handle;
    }

    @Override
    public Uri getContentUri() {
        return ((InputContentInfo) inputContentInfo).getContentUri();
    }

    @Override
    public void requestPermission() {
        ((InputContentInfo) inputContentInfo).requestPermission();
    }

    @Override
    public Uri getLinkUri() {
        return ((InputContentInfo) inputContentInfo).getLinkUri();
    }

    @Override
    public Object getInputContentInfo() {
        return (InputContentInfo) inputContentInfo;
    }


    @Override
    public ClipDescription getDescription() {
        return ((InputContentInfo) inputContentInfo).getDescription();
    }

    public boolean performReceiveContent(ReceiveContentPayload
                                                       payload, int flags, Bundle opts) {
        int sdkInt = Build.VERSION.SDK_INT;
        // From API 25, INPUT_CONTENT_GRANT_READ_URI_PERMISSION makes it request URI
        // read permission first. If that request fails, the insert is abandoned and false is
        // returned.
        if (sdkInt >= Build.VERSION_CODES.N_MR1 && (flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                ((InputContentSource) payload.contentInfo).requestPermission();
            } catch (Exception e) {
                Log.w("ReceiveContent", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Object object = ((InputContentSource) payload.contentInfo).getInputContentInfo();

            // The caller's Bundle is copied, not modified, and a null one is replaced by a new
            // Bundle, so the extra can always be written.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            // Puts the platform InputContentInfo in the extras under this key, so whoever receives
            // the content can reach it.
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", (InputContentInfo) object);
        }
        // The ClipData holds a single item: the payload's content URI, described by the payload's
        // ClipDescription.
        InputContentSource contentInfo = (InputContentSource) payload.contentInfo;
        ClipData clipData = new ClipData(contentInfo.getDescription(),
                new ClipData.Item(contentInfo.getContentUri()));

        ContentBuilder builder;
        // Both builders mark the content as coming from an input method.
        if (sdkInt >= Build.VERSION_CODES.S) {
            builder = new ContentBuilderApi31(clipData, ContentInfo.SOURCE_INPUT_METHOD);
        } else {
            ContentBuilderCompat compatBuilder = new ContentBuilderCompat();
            builder = compatBuilder;
            // The compat builder has its clip and source fields set directly instead of through a
            // constructor.
            compatBuilder.clip = clipData;
            compatBuilder.source = ContentInfo.SOURCE_INPUT_METHOD;
        }
        builder.setLinkUri(contentInfo.getLinkUri());
        builder.setExtras(opts);
        // Reports success only when sendContent returns null.
        return ContentSender.sendContent((ContentHandle) inputContentInfo, builder.build()) == null;
    }


}
