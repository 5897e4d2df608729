/*
 * Holds one mutable refresher reference with no behaviour of its own.
 */
package unnamed;

public class SessionView {
    public Refresher refresher;
}
