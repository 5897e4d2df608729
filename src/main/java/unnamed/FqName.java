/*
 * Wraps a qualified name string, where the empty string stands for the root.
 */
package unnamed;

public final class FqName {
    private final String name;

    public FqName(String name) {
        this.name = name;
    }

    public boolean isRoot() {
        return name.isEmpty();
    }

    public String asString() {
        return name;
    }
}
