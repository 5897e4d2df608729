/*
 * An IOException that carries a message and the cause it wraps.
 */
package unnamed;

import java.io.IOException;

public class InvalidProtoException extends IOException {
    public InvalidProtoException(String message, Throwable cause) {
        super(message, cause);
    }
}
