/*
 * Receives one authentication result of any type through invoke.
 */
package unnamed;

public interface AuthResultCallback {
    void invoke(Object value);
}
