// Stand-in for Google sign-in's GoogleIdTokenParsingException.
package unnamed;

public final class IdTokenParseException extends Exception {
    public final int code;

    public IdTokenParseException(int code, Throwable cause) {
        super(cause);
        this.code = code;
    }
}
