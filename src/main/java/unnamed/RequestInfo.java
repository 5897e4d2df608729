/*
 * Holds an ad unit id, fixed at construction.
 */
package unnamed;

public final class RequestInfo {
    public final String adUnitId;

    public RequestInfo(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
