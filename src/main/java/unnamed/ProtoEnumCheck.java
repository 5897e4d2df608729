/*
 * Treats every non-negative number as in range. VERIFIER is one shared instance.
 */
package unnamed;

public final class ProtoEnumCheck {
    public static final ProtoEnumCheck VERIFIER = new ProtoEnumCheck();

    public boolean isInRange(int number) {
        return number >= 0;
    }
}
