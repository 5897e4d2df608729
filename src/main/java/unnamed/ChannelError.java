/*
 * A runtime exception carrying an error code, a message and arbitrary details; the message also
 * becomes the exception's own message.
 */
package unnamed;

public final class ChannelError extends RuntimeException {
    public final String code;
    public final String errorMessage;
    public final Object details;

    public ChannelError(String code, String errorMessage, Object details) {
        super(errorMessage);
        this.code = code;
        this.errorMessage = errorMessage;
        this.details = details;
    }
}
