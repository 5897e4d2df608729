/*
 * Holds a root node and a listener; only callback can be reassigned later.
 */
package unnamed;

public final class NodePresenter {
    public final ChildNode rootNode;
    public Listener callback;

    public NodePresenter(ChildNode rootNode, Listener callback) {
        this.rootNode = rootNode;
        this.callback = callback;
    }
}
