/*
 * Consent states with fixed integer codes 0 to 3, matching declaration order.
 */
package unnamed;

public enum ConsentStatus {
    UNKNOWN(0),
    NOT_REQUIRED(1),
    REQUIRED(2),
    OBTAINED(3);

    public final int code;

    ConsentStatus(int code) {
        this.code = code;
    }
}
