/*
 * Given a node, returns an iterable of its flattened children.
 */
package unnamed;

public interface NeighborProvider {
    Iterable flattenChildren(Object node);
}
