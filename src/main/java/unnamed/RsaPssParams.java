/*
 * Keeps Tink RSA-SSA-PSS parameters together with their variant, which is read once at
 * construction.
 */
package unnamed;

import com.google.crypto.tink.signature.RsaSsaPssParameters;

public final class RsaPssParams {
    public final RsaSsaPssParameters params;
    public final RsaSsaPssParameters.Variant variant;

    public RsaPssParams(RsaSsaPssParameters params) {
        this.params = params;
        this.variant = params.getVariant();
    }
}
