/*
 * Holds an input stream in a public field; close closes that stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class ByteSource {
    public final InputStream input;

    public ByteSource(InputStream input) {
        this.input = input;
    }

    public void close() throws IOException {
        input.close();
    }
}
