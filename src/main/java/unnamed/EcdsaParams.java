/*
 * Wraps one Tink ECDSA parameters object in a public final field.
 */
package unnamed;

import com.google.crypto.tink.signature.EcdsaParameters;

public final class EcdsaParams {
    public final EcdsaParameters params;

    public EcdsaParams(EcdsaParameters params) {
        this.params = params;
    }
}
