/*
 * Called with a file once it has been written and is ready to use.
 */
package unnamed;

import java.io.File;

public interface FileReadyCallback {
    void onFileReady(File file);
}
