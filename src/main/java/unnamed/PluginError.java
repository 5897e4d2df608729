/*
 * An unchecked error that carries a code. errorMessage is also passed up as the exception's own
 * message.
 */
package unnamed;

public final class PluginError extends RuntimeException {
    public final String code;
    public final String errorMessage;

    public PluginError(String code, String errorMessage) {
        super(errorMessage);
        this.code = code;
        this.errorMessage = errorMessage;
    }
}
