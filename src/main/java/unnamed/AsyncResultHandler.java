/*
 * Receives one asynchronous result of any type through invoke.
 */
package unnamed;

public interface AsyncResultHandler {
    void invoke(Object value);
}
