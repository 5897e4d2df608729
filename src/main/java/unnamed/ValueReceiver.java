/*
 * Single-method interface called with one value of any type, usable as a lambda.
 */
package unnamed;

public interface ValueReceiver {
    void invoke(Object value);
}
