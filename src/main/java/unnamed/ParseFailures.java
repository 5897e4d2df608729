/*
 * Every method throws GeneralSecurityException and never returns normally, though each is declared
 * void. The two-argument fail chains the given cause so callers can inspect it.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class ParseFailures {
    private ParseFailures() {
    }

    public static void report(String message) throws GeneralSecurityException {
        throw new GeneralSecurityException(message);
    }

    public static void fail(String message) throws GeneralSecurityException {
        throw new GeneralSecurityException(message);
    }

    public static void fail(String message, Throwable cause) throws GeneralSecurityException {
        throw new GeneralSecurityException(message, cause);
    }
}
