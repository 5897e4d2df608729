/*
 * Gives a class's name and its type node.
 */
package unnamed;

public interface ClassInfo {
    String getName();

    TypeNode getTypeNode();
}
