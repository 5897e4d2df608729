/*
 * Copies the bytes at a URL into a destination file on a background thread, then on the main
 * thread passes that file to the callback only when the copy finished without an exception. The
 * execution arguments are ignored, because the URL and the file come from the constructor.
 */
package unnamed;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public final class FileFetchTask extends AsyncTask<String, Void, Boolean> {
    public final String url;
    public final File destination;
    public final FileReadyCallback callback;

    public FileFetchTask(String url, File destination, FileReadyCallback callback) {
        this.url = url;
        this.destination = destination;
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(String... args) {
        // Both streams close when the block exits, and any exception, such as a malformed URL or a
        // failed read, becomes false, so the callback is never called.
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(destination)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean ok) {
        if (ok) {
            callback.onFileReady(destination);
        }
    }
}
