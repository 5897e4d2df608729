/*
 * An unchecked exception that carries only a message.
 */
package unnamed;

public final class JsonFormatException extends RuntimeException {
    public JsonFormatException(String message) {
        super(message);
    }
}
