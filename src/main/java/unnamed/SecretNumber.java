/*
 * Wraps a BigInteger that is set once at construction and read through a getter.
 */
package unnamed;

import java.math.BigInteger;

public final class SecretNumber {
    private final BigInteger value;

    public SecretNumber(BigInteger value) {
        this.value = value;
    }

    public BigInteger getValue() {
        return value;
    }
}
