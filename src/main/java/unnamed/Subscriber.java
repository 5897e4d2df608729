/*
 * Declares one method that takes a target object and returns nothing.
 */
package unnamed;

public interface Subscriber {
    void applyTo(Object target);
}
