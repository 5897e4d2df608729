/*
 * Wraps an untyped network capabilities object, stored as given.
 */
package unnamed;

public final class NetworkHolder {
    public final Object capabilities;

    public NetworkHolder(Object capabilities) {
        this.capabilities = capabilities;
    }
}
