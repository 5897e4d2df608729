/*
 * Peek-style reads: fill bytes, advance or reset the peek position, and query that position and
 * the length.
 */
package unnamed;

import java.io.IOException;

public interface ExtractorInput {
    void peekFully(byte[] target, int offset, int length) throws IOException;

    void advancePeekPosition(int length) throws IOException;

    void resetPeekPosition();

    long getPeekPosition();

    long getLength();
}
