/*
 * Declares a single method that takes no arguments and returns an Object.
 */
package unnamed;

public interface ValueSupplier {

    Object get();

}
