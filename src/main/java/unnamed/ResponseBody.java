/*
 * Wraps a byte source together with its content type. close closes the source and rethrows any
 * IOException as UncheckedIOException, so callers need no checked handling.
 */
package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class ResponseBody {
    /**
     * This field is public and mutable, and nothing in this class sets it.
     */
    public BodyReader reader;
    private final MediaType contentType;
    private final ByteSource source;

    public ResponseBody(MediaType contentType, ByteSource source) {
        this.contentType = contentType;
        this.source = source;
    }

    public ByteSource source() {
        return source;
    }

    public MediaType contentType() {
        return contentType;
    }

    public void close() {
        try {
            source.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
