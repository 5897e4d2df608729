/*
 * Declares one callback, noOp, that takes no arguments and returns nothing.
 */
package unnamed;

public interface Action {
    void noOp();
}
