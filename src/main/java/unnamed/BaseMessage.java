/*
 * Carries an immutability flag and an abstract mutableCopy for subclasses to implement.
 */
package unnamed;

public abstract class BaseMessage {
    public boolean immutable;

    public abstract BaseMessage mutableCopy();
}
