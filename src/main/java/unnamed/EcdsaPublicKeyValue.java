/*
 * Carries a Tink ECDSA public key inside the CryptoKey hierarchy.
 */
package unnamed;

import com.google.crypto.tink.signature.EcdsaPublicKey;

public final class EcdsaPublicKeyValue extends CryptoKey {
    public final EcdsaPublicKey key;

    public EcdsaPublicKeyValue(EcdsaPublicKey key) {
        this.key = key;
    }
}
