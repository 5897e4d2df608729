/*
 * Shared instances tagged by kind, plus the facebook_ml/ model directory under the app's files
 * directory, which is created with its parents when it is absent.
 */
package unnamed;

import java.io.File;

public final class MiscHelpers {
    public static final MiscHelpers EMPTY = new MiscHelpers(0);
    public static final MiscHelpers JOB_KEY = new MiscHelpers(2);
    public final int kind;

    public MiscHelpers(int kind) {
        this.kind = kind;
    }

    public static File getModelDir() {
        File dir = new File(SdkContext.getApplicationContext().getFilesDir(), "facebook_ml/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
