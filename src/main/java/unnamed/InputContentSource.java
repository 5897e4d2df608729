package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContentSource {
    Uri getContentUri2();

    void requestPermission2();

    Uri getLinkUri2();

    Object getInputContentInfo();

    ClipDescription getDescription();
}
