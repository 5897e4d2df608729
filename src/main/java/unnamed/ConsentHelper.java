/*
 * Reads the integer code of a ConsentStatus; a null status throws.
 */
package unnamed;

public final class ConsentHelper {
    private ConsentHelper() {
    }

    public static int getStatusCode(ConsentStatus status) {
        return status.code;
    }
}
