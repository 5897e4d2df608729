/*
 * Converts a BigInteger to limbs and adds, subtracts and multiplies limb arrays into the out
 * argument. Add and subtract do no carrying, so limbs may grow or go negative; multiply carries
 * each limb back into its 26-bit or 25-bit width, with a possible leftover in limb 1. Multiply
 * finishes its work in temporaries before writing out, so out may be the same array as a or b.
 */
package unnamed;

import java.math.BigInteger;

// Arithmetic mod 2^255-19 on 10 limbs of alternately 26 and 25 bits.
public final class FieldOps {
    /**
     * Bit offset of each limb: the next offset adds 26 after an even limb and 25 after an odd one,
     * so limb 9 starts at 230 and ends at 255.
     */
    private static final int[] SHIFT = {0, 26, 51, 77, 102, 128, 153, 179, 204, 230};

    private FieldOps() {
    }

    public static long[] expand(BigInteger value) {
        long[] out = new long[10];
        for (int i = 0; i < 10; i++) {
            int width = (i & 1) == 0 ? 26 : 25;
            // Masks the limb to its width; bits at position 255 and above are dropped.
            out[i] = value.shiftRight(SHIFT[i]).longValue() & ((1L << width) - 1);
        }
        return out;
    }

    public static void add(long[] out, long[] a, long[] b) {
        for (int i = 0; i < 10; i++) {
            out[i] = a[i] + b[i];
        }
    }

    public static void subtract(long[] out, long[] a, long[] b) {
        for (int i = 0; i < 10; i++) {
            out[i] = a[i] - b[i];
        }
    }

    public static void multiply(long[] out, long[] a, long[] b) {
        long[] t = new long[19];
        for (int i = 0; i < 10; i++) {
            for (int j = 0; j < 10; j++) {
                // Two odd limbs sit one bit below the sum of their positions.
                t[i + j] += ((i & j & 1) == 1 ? 2 : 1) * a[i] * b[j];
            }
        }
        for (int k = 18; k >= 10; k--) {
            // Positions from 255 upward wrap around because 2^255 is congruent to 19 mod p, so
            // term k folds into k-10 multiplied by 19.
            t[k - 10] += 19 * t[k];
        }
        long[] r = new long[11];
        System.arraycopy(t, 0, r, 0, 10);
        for (int i = 0; i < 10; i += 2) {
            // The arithmetic shift carries negative limbs too, borrowing from the next limb.
            long over = r[i] >> 26;
            r[i] -= over << 26;
            r[i + 1] += over;
            over = r[i + 1] >> 25;
            r[i + 1] -= over << 25;
            r[i + 2] += over;
        }
        // A carry out of the top limb also wraps, times 19, into limb 0; one more carry then
        // brings limb 0 back within 26 bits.
        r[0] += 19 * r[10];
        long over = r[0] >> 26;
        r[0] -= over << 26;
        r[1] += over;
        System.arraycopy(r, 0, out, 0, 10);
    }
}
