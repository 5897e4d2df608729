/*
 * A node that is its own root and records that it was closed.
 */
package unnamed;

public class ChildNode {
    public boolean closed;

    public ChildNode getRoot() {
        return this;
    }

    public void close(boolean allMenusAreClosing) {
        closed = true;
    }
}
