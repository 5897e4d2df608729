/*
 * A callback that takes one untyped value.
 */
package unnamed;

public interface RemoveReferenceCallback {
    void invoke(Object value);
}
