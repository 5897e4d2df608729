/*
 * Declares one method that maps an object to an object.
 */
package unnamed;

public interface SingleArgFunction {
    Object apply(Object value);
}
