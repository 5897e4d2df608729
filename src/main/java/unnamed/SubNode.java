/*
 * A child node holding an item and its parent. Its root is found by asking the parent, which
 * recurses up the chain.
 */
package unnamed;

public final class SubNode extends ChildNode {
    public final ChildNode parentNode;
    public final Object item;

    public SubNode(ChildNode parentNode, Object item) {
        this.parentNode = parentNode;
        this.item = item;
    }

    @Override
    public ChildNode getRoot() {
        return parentNode.getRoot();
    }
}
