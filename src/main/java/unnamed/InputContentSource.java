/*
 * Gives a content URI, a link URI, a clip description and an untyped info object, and can request
 * permission.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContentSource {
    Uri getContentUri();

    void requestPermission();

    Uri getLinkUri();

    Object getInputContentInfo();

    ClipDescription getDescription();
}
