/*
 * Builds the field prime 2^255-19 and, once at class load, the doubled curve constant as ten limbs
 * for FieldOps arithmetic.
 */
package unnamed;

import java.math.BigInteger;

public final class CurveConstants {
    public static final BigInteger P = BigInteger.ONE.shiftLeft(255).subtract(BigInteger.valueOf(19));
    // 2*d of edwards25519, d = -121665/121666 mod p, in 10-limb form.
    public static final long[] D2;

    static {
        BigInteger d = BigInteger.valueOf(-121665).multiply(BigInteger.valueOf(121666).modInverse(P)).mod(P);
        D2 = FieldOps.expand(d.shiftLeft(1).mod(P));
    }

    private CurveConstants() {
    }
}
