/*
 * Converts a value to another form and may fail with IOException.
 */
package unnamed;

import java.io.IOException;

public interface BodyConverter {
    Object convert(Object value) throws IOException;
}
