package unnamed;

public final class Name {
    private final String name;
    // A special name, such as <init> or <anonymous>, is not a valid identifier.
    public final boolean special;

    public Name(String name) {
        this.name = name;
        this.special = name.startsWith("<");
    }

    public String asString() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Name && ((Name) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
