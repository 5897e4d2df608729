/*
 * A single-method callback handed one value of any type.
 */
package unnamed;

public interface NewInstanceCallback {
    void invoke(Object value);
}
