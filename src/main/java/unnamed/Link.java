/*
 * Holds one fixed reference to a target object.
 */
package unnamed;

public final class Link {
    public final Object target;

    public Link(Object target) {
        this.target = target;
    }
}
