/*
 * Holds one default message instance, fixed at construction.
 */
package unnamed;

public final class ProtoMessage2Builder {
    public final ProtoMessage2 defaultInstance;

    public ProtoMessage2Builder(ProtoMessage2 defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
