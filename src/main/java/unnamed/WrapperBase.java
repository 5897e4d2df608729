/*
 * Abstract base whose subclasses pass in a source that is fixed once constructed.
 */
package unnamed;

public abstract class WrapperBase {
    public final WrappedSource source;

    protected WrapperBase(WrappedSource source) {
        this.source = source;
    }
}
