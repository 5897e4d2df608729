/*
 * The three variances a type projection can carry: invariant, in and out.
 */
package unnamed;

public enum Variance {
    INVARIANT,
    IN_VARIANCE,
    OUT_VARIANCE
}
