/*
 * The output prefix kinds, as four enum constants in declared order.
 */
package unnamed;

public enum OutputPrefixKind {
    TINK, LEGACY, RAW, CRUNCHY
}
