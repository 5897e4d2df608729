/*
 * Reads characters from a ByteSource's input stream, decoded with the given charset. Reads pass
 * straight to an InputStreamReader, and close shuts that reader first and then the source.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

public final class BodyReader extends Reader {
    private final ByteSource source;
    private final Reader delegate;

    public BodyReader(ByteSource source, Charset charset) {
        this.source = source;
        this.delegate = new InputStreamReader(source.input, charset);
    }

    @Override
    public int read(char[] buffer, int offset, int length) throws IOException {
        return delegate.read(buffer, offset, length);
    }

    @Override
    public void close() throws IOException {
        delegate.close();
        source.close();
    }
}
