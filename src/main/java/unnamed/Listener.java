/*
 * Notifies about a child node with a flag, and reports whether a child is contained.
 */
package unnamed;

public interface Listener {
    void notifyListener(ChildNode child, boolean key);

    boolean containsChild(ChildNode child);
}
