/*
 * Declares one callback that receives a value and returns nothing.
 */
package unnamed;

public interface SuccessForwarder {
    void invoke(Object value);
}
